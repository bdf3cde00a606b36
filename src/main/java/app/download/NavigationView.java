/*
 * Lets a presenter close the screen or launch a given Intent.
 */
package app.download;

import android.content.Intent;

import app.base.BaseView;

public interface NavigationView extends BaseView {

    void closeScreen();

    void openIntent(Intent intent);

}
