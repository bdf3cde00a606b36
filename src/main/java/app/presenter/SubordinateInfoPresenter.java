/*
 * Shows the logged-in user's subordinates, optionally narrowed to one project, and builds the
 * horizontal row of project radio buttons used to pick it. buildProjectTabs creates one button per
 * project with the project id as its view id, so a checked-id callback hands a project id to
 * view.showPosition. loadSubordinateInfo sends one of two request shapes through a
 * SubordinateInfoService sharing this presenter's private EventBus. The reply comes back through
 * onEvent while the presenter is registered.
 */
package app.presenter;

import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrotra.model.ModelApp;
import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.activities.BaseScreen;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.SubordinatInfoResponse;
import com.elrotra.model.entities.SubordinateInfoRequest;
import com.elrotra.model.entities.SubordinateInfoWithProjectIdRequest;
import com.elrotra.model.entities.SubordinateProjectList;
import app.api.SubordinateInfoService;
import app.dao.CustomerLoginDao;
import app.download.SubordinateInfoView;
import app.util.Logger;
import app.util.AppUtils;
import de.greenrobot.event.EventBus;

import java.util.List;

public class SubordinateInfoPresenter {
    private final SubordinateInfoView view;
    private SubordinateInfoService api;
    RadioButton[] projectButtons;
    RadioGroup projectGroup;
    boolean userPressed = false;
    private EventBus eventBus;
    private final static String TAG = "x";
    private final CustomerLoginResponse login;

    public SubordinateInfoPresenter(SubordinateInfoView view) {
        this.view = view;
        eventBus = new EventBus();
        api = new SubordinateInfoService(eventBus);
        CustomerLoginDao dao = new CustomerLoginDao();
        login = dao.getCustomerLogin();
    }

    public void buildProjectTabs(HorizontalScrollView layoutProjectList, List<SubordinateProjectList> projects) {
        // projects must hold at least one entry. The first button is checked after the loop, so an
        // empty list makes projectButtons[0] throw ArrayIndexOutOfBoundsException.
        projectButtons = new RadioButton[projects.size()];
        LayoutInflater inflater = view.getActivity().getLayoutInflater();

        projectGroup = new RadioGroup(view.getActivity());
        projectGroup.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < projects.size(); i++) {
            // Inflating with a null parent drops the layout root's params, which is why explicit
            // RadioGroup params are set below.
            RadioButton b = (RadioButton) inflater.inflate(R.layout.common_radio, null);
            projectButtons[i] = b;
            projectButtons[i].setText(projects.get(i).getProjectName());
            // The project id becomes the view id, which is what the group reports as the checked
            // id.
            projectButtons[i].setId(projects.get(i).getProjectId());

            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            projectButtons[i].setLayoutParams(lp);
            projectButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed() is true only for a change made by touch, so userPressed tells a
                    // tap from a programmatic check. Both the button losing the check and the one
                    // gaining it update the field, and the last call wins.
                    userPressed = buttonView.isPressed();
                }
            });
            projectGroup.addView(projectButtons[i]);
        }

        // The first project is checked before the group listener is attached, so this initial
        // selection does not reach view.showPosition.
        projectGroup.check(projectButtons[0].getId());
        projectGroup.setOnCheckedChangeListener(projectCheckListener);
        layoutProjectList.addView(projectGroup);
    }

    RadioGroup.OnCheckedChangeListener projectCheckListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Changes made while the group is not in touch mode, such as keyboard or trackball
            // navigation, are not forwarded.
            if (group.isInTouchMode()) {
                view.showPosition(group.getCheckedRadioButtonId());
            }
        }

    };

    public void loadSubordinateInfo(int projectId) {
        if (AppUtils.isNetworkAvailable(ModelApp.getContext())) {
            view.showProgress();
            // Example: projectId 0 or -1 asks for all subordinates with only the employee id.
            // projectId 12 adds the project id and uses getSubordinateInfoByProject.
            if (projectId <= 0) {
                SubordinateInfoRequest model = new SubordinateInfoRequest();
                model.setEmpId(login.getEmpID());
                api.getSubordinateInfo(model);
            } else {
                SubordinateInfoWithProjectIdRequest model = new SubordinateInfoWithProjectIdRequest();
                model.setEmpId(login.getEmpID());
                model.setProjectId(projectId);
                api.getSubordinateInfoByProject(model);
            }
        } else {
            view.showMessage(view.getActivity().getResources().getString(R.string.msg_no_internet_message));
        }
    }

    public void registerBus() {
        eventBus.register(this);
    }

    public void unregisterBus() {
        eventBus.unregister(this);
    }

    public void onEvent(ApiError ape) {
        Logger.debug(TAG, "onEvent() ApiError");
        view.hideProgress();
        view.showMessage(ape.getMessage());
    }

    public void onEvent(HttpError e) {
        view.hideProgress();
        if (e.getHttpErrorCode() == 401) {
            BaseScreen.showSessionTimeout(view.getActivity());
        } else {
            view.showError(2, e.getHttpErrorCode(), e.getErrorMessage(view.getActivity()), "");
        }
    }

    public void onEvent(SubordinatInfoResponse subordinateInfo) {
        view.hideProgress();
        view.showSubordinateInfo(subordinateInfo);
    }
}
