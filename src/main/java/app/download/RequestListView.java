/*
 * Callbacks for a list of applied requests, the result of an action, and messages.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.AppliedRequest;

import java.util.List;

public interface RequestListView extends BaseView {

    void showMessage(String response);

    void showActionResult(String response);

    void showAppliedRequests(List<AppliedRequest> response);

}
