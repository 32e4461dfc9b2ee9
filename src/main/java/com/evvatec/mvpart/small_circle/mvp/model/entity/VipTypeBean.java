/*
 * Holds one VIP type record as plain mutable fields, each with a getter and setter, and makes
 * records sortable by validity with the longest first. Three static nested holders,
 * IntegralPriceBean, PriceOneBean and PricesBean, repeat one set of price fields. The outer record
 * owns one IntegralPriceBean, one PriceOneBean and a list of PricesBean. The nested types differ
 * only in two ways: IntegralPriceBean keeps deductionIntegral as an int, and PricesBean adds a
 * $ref field. No method checks, converts or defaults a value, so whatever is set is what is read
 * back, and calls need no particular order.
 */
package com.evvatec.mvpart.small_circle.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape. Changing its fields or methods changes that value, and a stream written before the change
 * then fails to read back with InvalidClassException. The Comparable order is what
 * Collections.sort, List.sort with a null comparator and sorted collections use.
 */
public class VipTypeBean implements Serializable, Comparable<VipTypeBean> {
    /**
     * Every String field starts as null, and its getter returns it unchanged. There is no
     * trimming, and an empty string stays empty, so callers that parse or show these values must
     * handle null and empty themselves.
     */
    private String automaticRenewal;
    private String buyTime;
    private String combinationIds;
    private String createTime;
    private String deductionIntegral;
    private String giftMoney;
    private String giveCoinNumber;
    private String givenType;
    private String id;
    private String ifBuyVip;
    private String image;
    /**
     * This is a single nested holder, not a list. It stays null until setIntegralPrice is called,
     * so getIntegralPrice().getPrice() throws NullPointerException on a record where it was never
     * set.
     */
    private IntegralPriceBean integralPrice;
    /**
     * Both invite amounts are primitive doubles, so an unset value reads as 0.0 and can't be told
     * apart from a real zero. The matching invitedThreeFriendsNum and invitedTwoFriendsNum are
     * Strings.
     */
    private double inviteThreeFriends;
    private double inviteTwoFriends;
    private String invitedThreeFriendsNum;
    private String invitedTwoFriendsNum;
    private String name;
    private String noVipExplain;
    private String noVipSynopsis;
    private String pastdueTime;
    /**
     * Held as a String here, while every nested price holder keeps price as a double. Turning it
     * into a number is left to callers: Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on an empty or non-numeric string.
     */
    private String price;
    /**
     * Same field shape as integralPrice, but a different class, so one can't be assigned to the
     * other. Moving data between them means copying member by member and converting
     * deductionIntegral between int and String.
     */
    private PriceOneBean priceOne;
    private String userXVip;
    /**
     * This is the only field compareTo reads. As a primitive int it reads as 0 when never set, so
     * such records sort after every positive validity: validities 12, 0 and 3 sort as 12, 3, 0.
     * Negative values, if set, sort after 0.
     */
    private int validity;
    private String vipTypeId;
    private String yesVipExplain;
    private String yesVipSynopsis;

    /**
     * Holds whatever List is passed to setPrices, without copying. List does not extend
     * Serializable, so serializing this record works only if the list's own class is serializable,
     * as ArrayList is; otherwise writeObject throws NotSerializableException.
     */
    private List<PricesBean> prices;

    /**
     * Sorts by validity, largest first. It returns -1 when this entry's validity is larger, 0 when
     * equal and 1 otherwise. For validity 12 against 3 the result is -1, so 12 comes first. The argument must
     * not be null, because getValidity is called on it.
     */
    @Override
    public int compareTo(VipTypeBean vipTypeBean) {
        // The argument comes first in Integer.compare, which reverses the usual ascending order.
        // Integer.compare tests with less-than and equality rather than subtracting, so
        // Integer.MIN_VALUE against Integer.MAX_VALUE can't overflow into the wrong sign. Equal
        // validities give 0 while equals stays identity-based, so a TreeSet of these keeps only
        // one record per validity. A list sort is stable and keeps equal records in their input
        // order.
        return Integer.compare(vipTypeBean.getValidity(), validity);
    }

    /**
     * Static, so it can be created and serialized without an enclosing VipTypeBean. Its 26 fields
     * match PriceOneBean's by name and type except deductionIntegral, which is an int here. String
     * fields start as null and double fields as 0.0, and no getter substitutes a default.
     */
    public static class IntegralPriceBean implements Serializable {
        private String afterSaleAreaManager;
        private String afterSaleDirector;
        private String afterSaleGroup;
        private String afterSaleManager;
        /**
         * Of these fields, agent, allianceBusiness, businessManager, directlyRecommended,
         * indirectRecommended, inviteAllianceBusiness, price, superiorAllianceBusiness and
         * supervisor are doubles, deductionIntegral is an int and all the others are Strings. Code
         * that copies between the three holders must keep these types.
         */
        private double agent;
        private double allianceBusiness;
        private String businessAreaManager;
        private String businessDirector;
        private String businessGroup;
        private double businessManager;
        /**
         * This is the only int among the deductionIntegral fields. It reads 0 when never set,
         * whereas the String versions in PriceOneBean, PricesBean and the outer record read null.
         */
        private int deductionIntegral;
        private double directlyRecommended;
        private String directorPartner;
        private String firstPartner;
        private String highPartner;
        private String id;
        private double indirectRecommended;
        private double inviteAllianceBusiness;
        private String middlePartner;
        private String operationManager;
        private String otherRole;
        /**
         * A double, unlike the outer record's String price, so sums of such amounts carry binary
         * floating-point rounding: 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double price;
        private double superiorAllianceBusiness;
        private double supervisor;
        private String type;
        private String vipId;

        public String getAfterSaleAreaManager() {
            return afterSaleAreaManager;
        }

        public void setAfterSaleAreaManager(String afterSaleAreaManager) {
            this.afterSaleAreaManager = afterSaleAreaManager;
        }

        public String getAfterSaleDirector() {
            return afterSaleDirector;
        }

        public void setAfterSaleDirector(String afterSaleDirector) {
            this.afterSaleDirector = afterSaleDirector;
        }

        public String getAfterSaleGroup() {
            return afterSaleGroup;
        }

        public void setAfterSaleGroup(String afterSaleGroup) {
            this.afterSaleGroup = afterSaleGroup;
        }

        public String getAfterSaleManager() {
            return afterSaleManager;
        }

        public void setAfterSaleManager(String afterSaleManager) {
            this.afterSaleManager = afterSaleManager;
        }

        public double getAgent() {
            return agent;
        }

        public void setAgent(double agent) {
            this.agent = agent;
        }

        public double getAllianceBusiness() {
            return allianceBusiness;
        }

        public void setAllianceBusiness(double allianceBusiness) {
            this.allianceBusiness = allianceBusiness;
        }

        public String getBusinessAreaManager() {
            return businessAreaManager;
        }

        public void setBusinessAreaManager(String businessAreaManager) {
            this.businessAreaManager = businessAreaManager;
        }

        public String getBusinessDirector() {
            return businessDirector;
        }

        public void setBusinessDirector(String businessDirector) {
            this.businessDirector = businessDirector;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public double getBusinessManager() {
            return businessManager;
        }

        public void setBusinessManager(double businessManager) {
            this.businessManager = businessManager;
        }

        public int getDeductionIntegral() {
            return deductionIntegral;
        }

        /**
         * Accepts any int, negatives included; no range is enforced.
         */
        public void setDeductionIntegral(int deductionIntegral) {
            this.deductionIntegral = deductionIntegral;
        }

        public double getDirectlyRecommended() {
            return directlyRecommended;
        }

        public void setDirectlyRecommended(double directlyRecommended) {
            this.directlyRecommended = directlyRecommended;
        }

        public String getDirectorPartner() {
            return directorPartner;
        }

        public void setDirectorPartner(String directorPartner) {
            this.directorPartner = directorPartner;
        }

        public String getFirstPartner() {
            return firstPartner;
        }

        public void setFirstPartner(String firstPartner) {
            this.firstPartner = firstPartner;
        }

        public String getHighPartner() {
            return highPartner;
        }

        public void setHighPartner(String highPartner) {
            this.highPartner = highPartner;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getIndirectRecommended() {
            return indirectRecommended;
        }

        public void setIndirectRecommended(double indirectRecommended) {
            this.indirectRecommended = indirectRecommended;
        }

        public double getInviteAllianceBusiness() {
            return inviteAllianceBusiness;
        }

        public void setInviteAllianceBusiness(double inviteAllianceBusiness) {
            this.inviteAllianceBusiness = inviteAllianceBusiness;
        }

        public String getMiddlePartner() {
            return middlePartner;
        }

        public void setMiddlePartner(String middlePartner) {
            this.middlePartner = middlePartner;
        }

        public String getOperationManager() {
            return operationManager;
        }

        public void setOperationManager(String operationManager) {
            this.operationManager = operationManager;
        }

        public String getOtherRole() {
            return otherRole;
        }

        public void setOtherRole(String otherRole) {
            this.otherRole = otherRole;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSuperiorAllianceBusiness() {
            return superiorAllianceBusiness;
        }

        public void setSuperiorAllianceBusiness(double superiorAllianceBusiness) {
            this.superiorAllianceBusiness = superiorAllianceBusiness;
        }

        public double getSupervisor() {
            return supervisor;
        }

        public void setSupervisor(double supervisor) {
            this.supervisor = supervisor;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * No link is enforced between this vipId and the outer record's id or vipTypeId; each is
         * set on its own.
         */
        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }
    }

    /**
     * Matches IntegralPriceBean field for field, except that deductionIntegral is a String here.
     * The two share no type, so a value from one has to be copied member by member into the other.
     * Static, so it needs no enclosing instance.
     */
    public static class PriceOneBean implements Serializable {
        private String afterSaleAreaManager;
        private String afterSaleDirector;
        private String afterSaleGroup;
        private String afterSaleManager;
        private double agent;
        private double allianceBusiness;
        private String businessAreaManager;
        private String businessDirector;
        private String businessGroup;
        private double businessManager;
        /**
         * A String, unlike the int in IntegralPriceBean; it reads null when unset and accepts any
         * text, numeric or not.
         */
        private String deductionIntegral;
        private double directlyRecommended;
        private String directorPartner;
        private String firstPartner;
        private String highPartner;
        private String id;
        private double indirectRecommended;
        private double inviteAllianceBusiness;
        private String middlePartner;
        private String operationManager;
        private String otherRole;
        private double price;
        private double superiorAllianceBusiness;
        private double supervisor;
        private String type;
        private String vipId;

        public String getAfterSaleAreaManager() {
            return afterSaleAreaManager;
        }

        public void setAfterSaleAreaManager(String afterSaleAreaManager) {
            this.afterSaleAreaManager = afterSaleAreaManager;
        }

        public String getAfterSaleDirector() {
            return afterSaleDirector;
        }

        public void setAfterSaleDirector(String afterSaleDirector) {
            this.afterSaleDirector = afterSaleDirector;
        }

        public String getAfterSaleGroup() {
            return afterSaleGroup;
        }

        public void setAfterSaleGroup(String afterSaleGroup) {
            this.afterSaleGroup = afterSaleGroup;
        }

        public String getAfterSaleManager() {
            return afterSaleManager;
        }

        public void setAfterSaleManager(String afterSaleManager) {
            this.afterSaleManager = afterSaleManager;
        }

        public double getAgent() {
            return agent;
        }

        public void setAgent(double agent) {
            this.agent = agent;
        }

        public double getAllianceBusiness() {
            return allianceBusiness;
        }

        public void setAllianceBusiness(double allianceBusiness) {
            this.allianceBusiness = allianceBusiness;
        }

        public String getBusinessAreaManager() {
            return businessAreaManager;
        }

        public void setBusinessAreaManager(String businessAreaManager) {
            this.businessAreaManager = businessAreaManager;
        }

        public String getBusinessDirector() {
            return businessDirector;
        }

        public void setBusinessDirector(String businessDirector) {
            this.businessDirector = businessDirector;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public double getBusinessManager() {
            return businessManager;
        }

        public void setBusinessManager(double businessManager) {
            this.businessManager = businessManager;
        }

        /**
         * Using this beside IntegralPriceBean's int needs Integer.parseInt, which throws
         * NumberFormatException on null, empty or non-integer text such as "10.5".
         */
        public String getDeductionIntegral() {
            return deductionIntegral;
        }

        public void setDeductionIntegral(String deductionIntegral) {
            this.deductionIntegral = deductionIntegral;
        }

        public double getDirectlyRecommended() {
            return directlyRecommended;
        }

        public void setDirectlyRecommended(double directlyRecommended) {
            this.directlyRecommended = directlyRecommended;
        }

        public String getDirectorPartner() {
            return directorPartner;
        }

        public void setDirectorPartner(String directorPartner) {
            this.directorPartner = directorPartner;
        }

        public String getFirstPartner() {
            return firstPartner;
        }

        public void setFirstPartner(String firstPartner) {
            this.firstPartner = firstPartner;
        }

        public String getHighPartner() {
            return highPartner;
        }

        public void setHighPartner(String highPartner) {
            this.highPartner = highPartner;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getIndirectRecommended() {
            return indirectRecommended;
        }

        public void setIndirectRecommended(double indirectRecommended) {
            this.indirectRecommended = indirectRecommended;
        }

        public double getInviteAllianceBusiness() {
            return inviteAllianceBusiness;
        }

        public void setInviteAllianceBusiness(double inviteAllianceBusiness) {
            this.inviteAllianceBusiness = inviteAllianceBusiness;
        }

        public String getMiddlePartner() {
            return middlePartner;
        }

        public void setMiddlePartner(String middlePartner) {
            this.middlePartner = middlePartner;
        }

        public String getOperationManager() {
            return operationManager;
        }

        public void setOperationManager(String operationManager) {
            this.operationManager = operationManager;
        }

        public String getOtherRole() {
            return otherRole;
        }

        public void setOtherRole(String otherRole) {
            this.otherRole = otherRole;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSuperiorAllianceBusiness() {
            return superiorAllianceBusiness;
        }

        public void setSuperiorAllianceBusiness(double superiorAllianceBusiness) {
            this.superiorAllianceBusiness = superiorAllianceBusiness;
        }

        public double getSupervisor() {
            return supervisor;
        }

        public void setSupervisor(double supervisor) {
            this.supervisor = supervisor;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }
    }

    /**
     * Getters from here to the end of the outer class return the stored field unchanged. None of
     * them maps null to a default the way WalletBean's total getters do.
     */
    public String getAutomaticRenewal() {
        return automaticRenewal;
    }

    public void setAutomaticRenewal(String automaticRenewal) {
        this.automaticRenewal = automaticRenewal;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCombinationIds() {
        return combinationIds;
    }

    public void setCombinationIds(String combinationIds) {
        this.combinationIds = combinationIds;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeductionIntegral() {
        return deductionIntegral;
    }

    public void setDeductionIntegral(String deductionIntegral) {
        this.deductionIntegral = deductionIntegral;
    }

    public String getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(String giftMoney) {
        this.giftMoney = giftMoney;
    }

    public String getGiveCoinNumber() {
        return giveCoinNumber;
    }

    public void setGiveCoinNumber(String giveCoinNumber) {
        this.giveCoinNumber = giveCoinNumber;
    }

    public String getGivenType() {
        return givenType;
    }

    public void setGivenType(String givenType) {
        this.givenType = givenType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfBuyVip() {
        return ifBuyVip;
    }

    public void setIfBuyVip(String ifBuyVip) {
        this.ifBuyVip = ifBuyVip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the held instance itself, not a copy, so setters called on the result change this
     * record too.
     */
    public IntegralPriceBean getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(IntegralPriceBean integralPrice) {
        this.integralPrice = integralPrice;
    }

    public double getInviteThreeFriends() {
        return inviteThreeFriends;
    }

    public void setInviteThreeFriends(double inviteThreeFriends) {
        this.inviteThreeFriends = inviteThreeFriends;
    }

    public double getInviteTwoFriends() {
        return inviteTwoFriends;
    }

    public void setInviteTwoFriends(double inviteTwoFriends) {
        this.inviteTwoFriends = inviteTwoFriends;
    }

    public String getInvitedThreeFriendsNum() {
        return invitedThreeFriendsNum;
    }

    public void setInvitedThreeFriendsNum(String invitedThreeFriendsNum) {
        this.invitedThreeFriendsNum = invitedThreeFriendsNum;
    }

    public String getInvitedTwoFriendsNum() {
        return invitedTwoFriendsNum;
    }

    public void setInvitedTwoFriendsNum(String invitedTwoFriendsNum) {
        this.invitedTwoFriendsNum = invitedTwoFriendsNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoVipExplain() {
        return noVipExplain;
    }

    public void setNoVipExplain(String noVipExplain) {
        this.noVipExplain = noVipExplain;
    }

    public String getNoVipSynopsis() {
        return noVipSynopsis;
    }

    public void setNoVipSynopsis(String noVipSynopsis) {
        this.noVipSynopsis = noVipSynopsis;
    }

    public String getPastdueTime() {
        return pastdueTime;
    }

    public void setPastdueTime(String pastdueTime) {
        this.pastdueTime = pastdueTime;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Any text is accepted here, including values that aren't numbers.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public PriceOneBean getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(PriceOneBean priceOne) {
        this.priceOne = priceOne;
    }

    public String getUserXVip() {
        return userXVip;
    }

    public void setUserXVip(String userXVip) {
        this.userXVip = userXVip;
    }

    /**
     * compareTo calls this on the other record but reads its own field directly. Overriding it in
     * a subclass therefore changes the order only when that record is the argument, not when it is
     * the receiver.
     */
    public int getValidity() {
        return validity;
    }

    /**
     * Changing validity after records are in a sorted list does not move them. A record inside a
     * TreeSet or TreeMap must be removed before this is called and re-added after, or lookups by
     * order can miss it.
     */
    public void setValidity(int validity) {
        this.validity = validity;
    }

    public String getVipTypeId() {
        return vipTypeId;
    }

    public void setVipTypeId(String vipTypeId) {
        this.vipTypeId = vipTypeId;
    }

    public String getYesVipExplain() {
        return yesVipExplain;
    }

    public void setYesVipExplain(String yesVipExplain) {
        this.yesVipExplain = yesVipExplain;
    }

    public String getYesVipSynopsis() {
        return yesVipSynopsis;
    }

    public void setYesVipSynopsis(String yesVipSynopsis) {
        this.yesVipSynopsis = yesVipSynopsis;
    }

    /**
     * Returns the stored list itself, or null if setPrices was never called. Adding to or removing
     * from the result changes this record's list.
     */
    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null clears it.
     */
    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    /**
     * Has the same 26 fields and types as PriceOneBean, with deductionIntegral as a String, plus
     * one more String, $ref, for 27 in all. Instances are the elements of the outer prices list;
     * static, so each can exist and be serialized on its own.
     */
    public static class PricesBean implements Serializable {
        private String afterSaleAreaManager;
        private String afterSaleDirector;
        private String afterSaleGroup;
        private String afterSaleManager;
        private double agent;
        private double allianceBusiness;
        private String businessAreaManager;
        private String businessDirector;
        private String businessGroup;
        private double businessManager;
        private String deductionIntegral;
        private double directlyRecommended;
        private String directorPartner;
        private String firstPartner;
        private String highPartner;
        private String id;
        private double indirectRecommended;
        private double inviteAllianceBusiness;
        private String middlePartner;
        private String operationManager;
        private String otherRole;
        private double price;
        private double superiorAllianceBusiness;
        private double supervisor;
        private String type;
        private String vipId;
        /**
         * Java allows $ in identifiers, so this name compiles. Its accessors keep the $ as get$ref
         * and set$ref.
         */
        private String $ref;

        public String getAfterSaleAreaManager() {
            return afterSaleAreaManager;
        }

        public void setAfterSaleAreaManager(String afterSaleAreaManager) {
            this.afterSaleAreaManager = afterSaleAreaManager;
        }

        public String getAfterSaleDirector() {
            return afterSaleDirector;
        }

        public void setAfterSaleDirector(String afterSaleDirector) {
            this.afterSaleDirector = afterSaleDirector;
        }

        public String getAfterSaleGroup() {
            return afterSaleGroup;
        }

        public void setAfterSaleGroup(String afterSaleGroup) {
            this.afterSaleGroup = afterSaleGroup;
        }

        public String getAfterSaleManager() {
            return afterSaleManager;
        }

        public void setAfterSaleManager(String afterSaleManager) {
            this.afterSaleManager = afterSaleManager;
        }

        public double getAgent() {
            return agent;
        }

        public void setAgent(double agent) {
            this.agent = agent;
        }

        public double getAllianceBusiness() {
            return allianceBusiness;
        }

        public void setAllianceBusiness(double allianceBusiness) {
            this.allianceBusiness = allianceBusiness;
        }

        public String getBusinessAreaManager() {
            return businessAreaManager;
        }

        public void setBusinessAreaManager(String businessAreaManager) {
            this.businessAreaManager = businessAreaManager;
        }

        public String getBusinessDirector() {
            return businessDirector;
        }

        public void setBusinessDirector(String businessDirector) {
            this.businessDirector = businessDirector;
        }

        public String getBusinessGroup() {
            return businessGroup;
        }

        public void setBusinessGroup(String businessGroup) {
            this.businessGroup = businessGroup;
        }

        public double getBusinessManager() {
            return businessManager;
        }

        public void setBusinessManager(double businessManager) {
            this.businessManager = businessManager;
        }

        public String getDeductionIntegral() {
            return deductionIntegral;
        }

        public void setDeductionIntegral(String deductionIntegral) {
            this.deductionIntegral = deductionIntegral;
        }

        public double getDirectlyRecommended() {
            return directlyRecommended;
        }

        public void setDirectlyRecommended(double directlyRecommended) {
            this.directlyRecommended = directlyRecommended;
        }

        public String getDirectorPartner() {
            return directorPartner;
        }

        public void setDirectorPartner(String directorPartner) {
            this.directorPartner = directorPartner;
        }

        public String getFirstPartner() {
            return firstPartner;
        }

        public void setFirstPartner(String firstPartner) {
            this.firstPartner = firstPartner;
        }

        public String getHighPartner() {
            return highPartner;
        }

        public void setHighPartner(String highPartner) {
            this.highPartner = highPartner;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getIndirectRecommended() {
            return indirectRecommended;
        }

        public void setIndirectRecommended(double indirectRecommended) {
            this.indirectRecommended = indirectRecommended;
        }

        public double getInviteAllianceBusiness() {
            return inviteAllianceBusiness;
        }

        public void setInviteAllianceBusiness(double inviteAllianceBusiness) {
            this.inviteAllianceBusiness = inviteAllianceBusiness;
        }

        public String getMiddlePartner() {
            return middlePartner;
        }

        public void setMiddlePartner(String middlePartner) {
            this.middlePartner = middlePartner;
        }

        public String getOperationManager() {
            return operationManager;
        }

        public void setOperationManager(String operationManager) {
            this.operationManager = operationManager;
        }

        public String getOtherRole() {
            return otherRole;
        }

        public void setOtherRole(String otherRole) {
            this.otherRole = otherRole;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSuperiorAllianceBusiness() {
            return superiorAllianceBusiness;
        }

        public void setSuperiorAllianceBusiness(double superiorAllianceBusiness) {
            this.superiorAllianceBusiness = superiorAllianceBusiness;
        }

        public double getSupervisor() {
            return supervisor;
        }

        public void setSupervisor(double supervisor) {
            this.supervisor = supervisor;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        /**
         * Returns null until set$ref is called; no other member reads this field.
         */
        public String get$ref() {
            return $ref;
        }

        public void set$ref(String $ref) {
            this.$ref = $ref;
        }
    }
}
