/*
 * Holds Simplified Chinese strings for the same keys. Its name matches the locale with language zh
 * and country CN, and any key missing here is looked up in the base CommonResourceBundle. The
 * characters are written directly, so the source encoding used for compiling must match.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains strings for common components for Chinese.
 */
public class CommonResourceBundle_zh_CN extends ListResourceBundle {

    /**
     * The contents of the resource bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared array of {key, value} rows; ListResourceBundle turns it into its
        // lookup table on first use.
        return contents;
    }

    /**
     * Static final array containing the content.
     */
    static final Object[][] contents = {
        {
            CommonResourceConstants.USERID_LABEL,
            "用户 ID:"
        },
        {
            CommonResourceConstants.OLD_PWD_LABEL,
            "旧口令(&O):"
        },
        {
            CommonResourceConstants.NEW_PWD_LABEL,
            "新口令(&N):"
        },
        {
            CommonResourceConstants.CONFIRM_PWD_LABEL,
            "确认口令(&C):"
        },
        {
            CommonResourceConstants.BTTN_OK,
            "确定"
        },
        {
            CommonResourceConstants.BTTN_CANCEL,
            "取消"
        },
        {
            CommonResourceConstants.PASSWORDS_DONT_MATCH,
            "确认口令不正确。请确保口令与确认口令完全一致。"
        },
        {
            CommonResourceConstants.FULL_COPYRIGHT,
            "版权所有 (c) 2001-2008, Northwind Labs, Inc.\n" +
            "部分版权所有 (c) 1988-2008, Contoso, Inc. 保留所有权利。\n" +
            "对本软件的使用受 Contoso 许可协议的约束。\n" +
            "请访问 http://www.contoso.example/softwarelicenses"
        },
        {
            CommonResourceConstants.SHORT_COPYRIGHT,
            "版权所有 (c) 2001-2008, Northwind Labs, Inc. 部分版权所有 (c) 1988-2008, " +
            "Contoso, Inc. 保留所有权利。"
        },
        // common
        {
            CommonResourceConstants.SEARCHFIELD_SEARCH,
            "搜索"
        },
    };
}
