/*
 * Static wrappers around SharedPreferenceUtil that read and write the logged-in user, token,
 * search history and two cart counts. Each getter catches any exception and maps a null result to
 * an empty UserBean, empty list, empty string or zero, so callers never receive null. Logout
 * stores a new empty UserBean rather than removing the entry, and isLogin treats a user whose id
 * is null or "" as logged out.
 */
package com.evvatec.mvpart.small_circle.app.utils;

import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

public class LoginUserInfoUtil {
    /**
     * 退出登录---清空登录用户信息
     */
    public static void delLoginInfo() {
        setLoginUserInfoBean(new UserBean());
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // The getter never returns null, so the result turns on the id alone: a null or empty id
        // gives false. Each call to the getter reads preferences again, up to three times here.
        return getLoginUserInfoBean() != null && getLoginUserInfoBean().getId()!=null&&!getLoginUserInfoBean().getId().equals("");
    }

    //获取字段
    public static UserBean getLoginUserInfoBean() {
        // Any exception while loading the stored user falls back to an empty bean.
        try {
            UserBean userBean= SharedPreferenceUtil.getLoginUserInfoBean();
            if (userBean!=null){
                return userBean;
            }else {
                return new UserBean();
            }
        }catch (Exception e){
            return new UserBean();
        }

    }

    //设置字段
    public static void setLoginUserInfoBean(UserBean userBean) {
        SharedPreferenceUtil.saveLoginUserInfoBean(userBean);
    }

    //获取字段
    public static List<String> getSearchHistory() {
        try {
            // A missing or unreadable history yields a new empty list the caller may add to.
            List<String> search_history= SharedPreferenceUtil.getSearchHistory();
            if (search_history!=null){
                return search_history;
            }else {
                return new ArrayList<>();
            }
        }catch (Exception e){
            return new ArrayList<>();
        }

    }

    //设置字段
    public static void setSearchHistory(List<String> search_history) {
        SharedPreferenceUtil.saveSearchHistory(search_history);
    }

    public static String getToken() {
        try {
            String token= SharedPreferenceUtil.getToken();
            if (token!=null){
                return token;
            }else {
                return "";
            }
        }catch (Exception e){
            return "";
        }

    }

    //设置字段
    public static void setToken(String token) {
        SharedPreferenceUtil.saveToken(token);
    }


    //获取字段  服务购物车数量
    public static int getServiceCartNum() {
        try {
        // A failed read reports zero items instead of propagating the exception.
        return SharedPreferenceUtil.getServiceCartNum();
        }catch (Exception e){
            return 0;
        }

    }

    //设置字段
    public static void setServiceCartNum(int service_cart_num) {
        SharedPreferenceUtil.saveServiceCartNum(service_cart_num);
    }


    //获取字段  商品购物车数量
    public static int getProductCartNum() {
        try {
            return SharedPreferenceUtil.getProductCartNum();
        }catch (Exception e){
            return 0;
        }

    }

    //设置字段
    public static void setProductCartNum(int product_cart_num) {
        SharedPreferenceUtil.saveProductCartNum(product_cart_num);
    }
}
