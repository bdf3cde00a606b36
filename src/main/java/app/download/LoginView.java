/*
 * Callbacks for a login screen: a list of names and the login response.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.CustomerLoginResponse;

import java.util.List;

public interface LoginView extends BaseView {

    void showNames(List<String> names);

    void showLogin(CustomerLoginResponse response);

}
