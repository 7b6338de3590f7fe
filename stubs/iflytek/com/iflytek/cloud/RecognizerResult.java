package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK (not served): the text of one recognition result.
 */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
