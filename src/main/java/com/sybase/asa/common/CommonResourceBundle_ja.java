/*
 * Holds Japanese strings for the same keys, used when ResourceBundle.getBundle resolves a Japanese
 * locale, with missing keys resolved through the base CommonResourceBundle. The label texts carry
 * the & marker with a Latin letter in parentheses after the Japanese text. The characters are
 * written directly, so compiling needs a matching source encoding.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains strings for common components for Japanese.
 */
public class CommonResourceBundle_ja extends ListResourceBundle {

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
            "ユーザ ID :"
        },
        {
            CommonResourceConstants.OLD_PWD_LABEL,
            "古いパスワード(&O) :"
        },
        {
            CommonResourceConstants.NEW_PWD_LABEL,
            "新しいパスワード(&N) :"
        },
        {
            CommonResourceConstants.CONFIRM_PWD_LABEL,
            "パスワードの確認(&C) :"
        },
        {
            CommonResourceConstants.BTTN_OK,
            "OK"
        },
        {
            CommonResourceConstants.BTTN_CANCEL,
            "キャンセル"
        },
        {
            CommonResourceConstants.PASSWORDS_DONT_MATCH,
            "パスワードが正しくありません。" +
            "このパスワードと確認用のパスワードが一致しているかどうか確認してください。"
        },
        {
            CommonResourceConstants.FULL_COPYRIGHT,
            "Copyright (c) 2001-2008, Northwind Labs, Inc.\n" +
            "Portions copyright (c) 1988-2008, Contoso Inc. All rights reserved.\n" +
            "このソフトウェアの使用には Contoso ライセンス契約が適用されます。\n" +
            "詳細については、http://www.northwind.example/softwarelicenses を参照してください。"
        },
        {
            CommonResourceConstants.SHORT_COPYRIGHT,
            "Copyright (c) 2001-2008, Northwind Labs, Inc. Portions copyright (c) " +
            "1988-2008, Contoso, Inc. All rights reserved.\n\n"
        },
        // common
        {
            CommonResourceConstants.SEARCHFIELD_SEARCH,
            "検索"
        },
    };
}
