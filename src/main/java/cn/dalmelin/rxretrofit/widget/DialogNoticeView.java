/*
 * Adapts an Android Dialog to NoticeViewable, passing show, dismiss and showing-state queries on
 * to it.
 */
package cn.dalmelin.rxretrofit.widget;

import android.app.Dialog;

import cn.dalmelin.rxretrofit.http.NoticeViewable;

/**
 * Des:
 *
 *      A Dialog Implements {@link NoticeViewable}
 */

public class DialogNoticeView implements NoticeViewable {
    private Dialog dialog;

    public DialogNoticeView(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean isShow() {
        // A null dialog is allowed: it reports not shown, and showNotice and dismissNotice then do
        // nothing.
        if(dialog == null)
            return false;
        return dialog.isShowing();
    }

    @Override
    public void showNotice() {
        if(dialog == null)
            return;
        dialog.show();
    }

    @Override
    public void dismissNotice() {
        if(dialog == null)
            return;
        dialog.dismiss();
    }
}
