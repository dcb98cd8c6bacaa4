/*
 * Builds the title and address for a page type and opens WebViewActivity with them as the "title"
 * and "url" extras, which that activity reads in onCreate.
 */
package com.dordazo.webview;

import android.content.Context;
import android.content.Intent;

import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;

public class AllWebViewUrlClass
{
    /**
     * Opens the page of the given type in WebViewActivity, with the logged-in user's query
     * appended to the page address (which ends in "?"). Type 6 is the fee payment page.
     */
    public void callWebIntent(Context context, int type)
    {
        String title = "";
        String url = "";
        // Any type other than 6 leaves both title and url empty, and WebViewActivity is still
        // started with those empty values.
        switch (type)
        {
            case 6:
                title = "Pay Fees";
                url = APIClass.PAY_FEES + getUserQuery();
                break;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private String getUserQuery()
    {
        // Values are concatenated exactly as the getters return them; with user 12 and institute
        // 3, the text starts user_id=12&institute_id=3.
        return "user_id=" + CommonUtils.GetData.getUserId()
                + "&institute_id=" + CommonUtils.GetData.getInstituteId()
                + "&institute_user_id=" + CommonUtils.GetData.getInstituteUserId()
                + "&department_id=" + CommonUtils.GetData.getDepartmentId()
                + "&year_id=" + CommonUtils.GetData.getYearId();
    }
}
