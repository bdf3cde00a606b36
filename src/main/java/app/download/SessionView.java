/*
 * Session callbacks for settings, a GoogleApiResponseModel result and the login response;
 * DashboardView builds on these to add its own.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.JSONSettings;

public interface SessionView extends BaseView {

    void showSettings(JSONSettings response);

    void showGoogleResponse(GoogleApiResponseModel response);

    void showLogin(CustomerLoginResponse response);

}
