/*
 * Abstract base for pushers that send accounts to the push centre, adding shared account
 * preparation on top of the message-pushing contract.
 */
package com.fr.plugin.mobile.push.base;

import com.fr.general.GeneralUtils;

/**
 * 增强版FMobilePusher, 泛化规范
 */
public abstract class FMobilePusher extends MobileMessagePusher {

    /**
     * Builds a new array rather than changing the input; each entry becomes the account, a hyphen,
     * then this machine's MAC address, so "alice" becomes "alice-" followed by the address, and
     * null gives an empty array.
     */
    protected String[] initAccounts(String[] accounts) throws Exception {
        if (accounts == null) {
            return new String[0];
        }
        String[] newAccount = new String[accounts.length];
        String macAddress = GeneralUtils.getMacAddress();
        for (int i = 0, len = accounts.length; i < len; i++) {
            newAccount[i] = accounts[i] + "-" + macAddress;
        }
        return newAccount;
    }
}
