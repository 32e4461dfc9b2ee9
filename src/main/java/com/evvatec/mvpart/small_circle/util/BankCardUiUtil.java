/*
 * Maps an organ name to an icon and card background by checking, in order, two exact names, then
 * substrings from the blue list, then the green list, with red as the fallback.
 */
package com.evvatec.mvpart.small_circle.util;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardUiBean;

/**
 * Icon and card background for a pay row, chosen by the organ (bank) name: the account balance,
 * the "add a new card" row, and each bank by the colour of its card (any other bank: red).
 */
public class BankCardUiUtil {
    private static final String[] BLUE_BANKS = {"建设银行", "交通银行", "浦发银行", "兴业银行"};
    private static final String[] GREEN_BANKS = {"农业银行", "邮政储蓄", "民生银行"};

    public static BankCardUiBean getBeanByName(String name) {
        // Calling equals on the literal keeps a null name from throwing; a null name falls through
        // every check to the red default.
        if ("账户余额".equals(name)) {
            return new BankCardUiBean(R.mipmap.icon_yuan, R.mipmap.bg_bank_card_red);
        }
        if ("添加新的银行卡".equals(name)) {
            return new BankCardUiBean(R.mipmap.icon_bank_add, R.mipmap.bg_bank_card_red);
        }
        // Blue is checked before green, so a name that contains entries from both lists gets blue.
        if (matches(name, BLUE_BANKS)) {
            return new BankCardUiBean(R.mipmap.icon_bank_card, R.mipmap.bg_bank_card_blue);
        }
        if (matches(name, GREEN_BANKS)) {
            return new BankCardUiBean(R.mipmap.icon_bank_card, R.mipmap.bg_bank_card_green);
        }
        return new BankCardUiBean(R.mipmap.icon_bank_card, R.mipmap.bg_bank_card_red);
    }

    private static boolean matches(String name, String[] banks) {
        for (String bank : banks) {
            // This uses contains, not equals, so a longer name that includes a listed bank still
            // matches.
            if (name != null && name.contains(bank)) {
                return true;
            }
        }
        return false;
    }
}
