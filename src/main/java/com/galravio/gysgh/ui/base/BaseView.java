/*
 * Callbacks a screen implements to report errors and show or hide progress.
 */
package com.galravio.gysgh.ui.base;

public interface BaseView {
	void showError(String msg);

	void showProgress(String msg);

	void hideProgress();
}
