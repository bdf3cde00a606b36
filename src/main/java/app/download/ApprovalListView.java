/*
 * Callbacks a screen implements to receive approval request types, the reply to an approval
 * action, applied requests and plain messages.
 */
package app.download;

import app.base.BaseView;

import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.ApprovalRequestTypeList;

import java.util.List;

public interface ApprovalListView extends BaseView {

    void showApprovalRequestTypes(ApprovalRequestTypeList response);

    void showApprovalResult(String response);

    void showAppliedRequests(List<AppliedRequest> response);

    void showMessage(String response);

}
