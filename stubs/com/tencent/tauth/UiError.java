// Stand-in for the QQ sign-in service (com.tencent.tauth): the failed sign-in it reports.
package com.tencent.tauth;

/**
 * Carries no fields in this stub, unlike the real UiError, which holds errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}
