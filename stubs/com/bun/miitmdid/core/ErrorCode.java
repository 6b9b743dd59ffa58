// Stand-in for com.bun.miitmdid.core.ErrorCode (MSA OAID SDK): the InitSdk return code that MiitHelper reads, the one
// that says the ids come later through the listener. This stand-in's InitSdk never returns it.
package com.bun.miitmdid.core;

public class ErrorCode {
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
}
