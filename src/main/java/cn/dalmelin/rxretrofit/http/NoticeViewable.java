/*
 * Contract to show a notice, hide it and ask whether it is showing.
 */
package cn.dalmelin.rxretrofit.http;

public interface NoticeViewable {

    boolean isShow();

    void showNotice();

    void dismissNotice();
}
