// Stand-in for the iFlytek speech engine (com.iflytek.cloud): a speaking error, which the stand-in never reports.
package com.iflytek.cloud;

/**
 * It has no error code, while the engine's SpeechError reports one through getErrorCode.
 */
public class SpeechError {
}
