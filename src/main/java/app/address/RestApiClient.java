/*
 * Sends requests to the app's REST backend through a Retrofit proxy kept in restApi, and reports
 * every outcome as an event posted on the EventBus in resultHandler rather than as a return value.
 * A constructor builds the proxy from the stored "apiUrl" preference. Request methods rebuild it
 * through initApi while it is null, and the login and JSON-settings fetches rebuild it on every
 * call. Each network method enqueues one asynchronous call. A 200 reply with status 100 posts the
 * decoded payload, either one object or a list in a holder type; any other outcome posts an
 * ApiError or an HttpError. Subscribers match events by type, so methods that share a result type
 * can't be told apart by type alone.
 */
package app.address;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ActiveProject;
import com.elrotra.model.entities.ActiveProjects;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.AppliedRequest;
import com.elrotra.model.entities.ApprovalRequestType;
import com.elrotra.model.entities.ApprovalRequestTypeList;
import com.elrotra.model.entities.ApproveRejectExpenseResponseByPmModel;
import com.elrotra.model.entities.AttendanceDay;
import com.elrotra.model.entities.AttendanceDayList;
import com.elrotra.model.entities.AttendanceDayPunches;
import com.elrotra.model.entities.BaseResponse;
import com.elrotra.model.entities.BirthdayMediaList;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.DashboardDetailsResponse;
import com.elrotra.model.entities.EmpPunchResponse;
import com.elrotra.model.entities.ExpenseListMainModel;
import com.elrotra.model.entities.FinancialYearListResponse;
import com.elrotra.model.entities.GenerateEmployeePayslipResponse;
import com.elrotra.model.entities.GetEmployeeEarningDeductionResponse;
import com.elrotra.model.entities.GetEmployeePaySlipDetailResponse;
import com.elrotra.model.entities.GetFinYearlistResponse;
import com.elrotra.model.entities.GetHoursForTimesheetResponse;
import com.elrotra.model.entities.GetPunchDeatailsResponse;
import com.elrotra.model.entities.GetRequestResponse;
import com.elrotra.model.entities.GetSuggestedDatesResponse;
import com.elrotra.model.entities.GoogleApiResponseModel;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.JSONSettings;
import com.elrotra.model.entities.LastPunchStatusResponse;
import com.elrotra.model.entities.LeaveUtilization;
import com.elrotra.model.entities.LeaveUtilizationResponse;
import com.elrotra.model.entities.NotificationList;
import com.elrotra.model.entities.NotificationResponse;
import com.elrotra.model.entities.PayrollMonths;
import com.elrotra.model.entities.PmMyProjectMainModel;
import com.elrotra.model.entities.ProjectAccessRequestMainModel;
import com.elrotra.model.entities.PunchDetails;
import com.elrotra.model.entities.RequestDetail;
import com.elrotra.model.entities.RequestTypesAndManagers;
import com.elrotra.model.entities.SalesBoardMainModel;
import com.elrotra.model.entities.SaveExpenseResponseModel;
import com.elrotra.model.entities.SimpleMessageResponse;
import com.elrotra.model.entities.SubordinatInfoResponse;
import com.elrotra.model.entities.SubordinateDetailsResponse;
import com.elrotra.model.entities.SuggestedDates;
import com.elrotra.model.entities.TeamDefinitionMainModel;
import com.elrotra.model.entities.TeamDefinitionModelNew;
import com.elrotra.model.entities.TimesheetEntries;
import com.elrotra.model.entities.TimesheetEntry;
import com.elrotra.model.entities.TimesheetInitialData;
import com.elrotra.model.entities.TimesheetPendingDate;
import com.elrotra.model.entities.TimesheetPendingDates;
import com.elrotra.model.entities.TimesheetTask;
import com.elrotra.model.entities.TimesheetTasks;
import com.elrotra.model.entities.TravelApproverResponseMainModel;
import com.elrotra.model.entities.TravelExpenseDiemResponseModel;
import com.elrotra.model.entities.WeeklyStatusResponseModel;
import com.elrotra.model.entities.WorkingHours;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseDetailsMainModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;
import com.elrotra.model.rest.HRInnovaRestApis;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.gson.reflect.TypeToken;
import util.UrlUtils;

public class RestApiClient {

    /**
     * Tag passed to Logger.debug. It comes from the class's simple name, so it follows the class
     * if the class is renamed.
     */
    private String logTag = RestApiClient.class.getSimpleName();
    /**
     * Every callback reads this field when it runs, not when its request was sent. Replacing the
     * bus after a call is enqueued therefore sends that call's result to the new bus. It is
     * protected, so subclasses can read or reassign it.
     */
    protected EventBus resultHandler;
    /**
     * Retrofit-generated proxy shared by all request methods. It is null when a constructor found
     * no "apiUrl". initApi overwrites it; a Call created from the old proxy keeps running on the
     * old instance, and only later requests use the new one.
     */
    private HRInnovaRestApis restApi;

    /**
     * Results go to the app-wide dispatcher from ModelApp. If no "apiUrl" preference is stored,
     * restApi stays null, and the first request method that checks for null rebuilds it through
     * initApi. This build has no scalars converter, so responses go through the Gson
     * converter alone until something calls initApi.
     */
    public RestApiClient() {
        // Results go to this shared bus. A plain EventBus post has no subscriber backlog, so a
        // screen has to register before it calls a request method, or it misses the event.
        resultHandler = ModelApp.getApiClient();
        // The null default means a missing key leaves the client without a proxy instead of
        // failing here. The lazy checks in the request methods pick that case up later.
        String apiUrl = ModelApp.getPreferences("version").getString("apiUrl", null);
        if (apiUrl != null) {
            // Retrofit's Builder rejects a base URL whose path doesn't end in "/". Whatever
            // formatUrl returns must meet that rule, or build() throws inside the constructor.
            String url = UrlUtils.formatUrl(apiUrl);
            // The Gson converter gets ModelApp's configured Gson, and client() reuses ModelApp's
            // HTTP client. Requests from this proxy therefore share that client's connection pool
            // and settings.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(ModelApp.getGson()))
                    .client(ModelApp.getHttpClient())
                    .build();
            // create() only builds a dynamic proxy over the interface. No network traffic happens
            // until a method's Call is enqueued.
            restApi = retrofit.create(HRInnovaRestApis.class);
        } else {
            restApi = null;
        }
    }

    /**
     * Same build as the no-argument constructor, but results go only to the bus the caller passes
     * in, and the resolved address is logged. Subscribers must register on that bus, not on
     * ModelApp's, to see results from this instance.
     */
    public RestApiClient(EventBus resultHandler) {
        this.resultHandler = resultHandler;
        String apiUrl = ModelApp.getPreferences("version").getString("apiUrl", null);
        if (apiUrl != null) {
            String url = UrlUtils.formatUrl(apiUrl);
            // Logs the formatted address, so the exact base URL used for this proxy can be checked
            // in debug output.
            Logger.debug(logTag, "API_URL: " + url);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(ModelApp.getGson()))
                    .client(ModelApp.getHttpClient())
                    .build();
            restApi = retrofit.create(HRInnovaRestApis.class);
        } else {
            restApi = null;
        }
    }

    // Builds the API with the custom converter placed ahead of the Gson one.
    private void initApi() {
        // The preference is read again on each rebuild, so a changed "apiUrl" takes effect at the
        // next initApi. For example, after the stored address changes, the next doManualLogin or
        // getJsonSettings reaches the new server. getActiveProjects keeps using the old proxy,
        // because it rebuilds only when restApi is null.
        String apiUrl = ModelApp.getPreferences("version").getString("apiUrl", null);
        // initApi doesn't check for a null preference the way the constructors do. Whatever
        // formatUrl does with null decides what happens when no "apiUrl" is stored.
        String url = UrlUtils.formatUrl(apiUrl);
        Logger.debug(logTag, "API_URL: " + url);
        // Retrofit tries converter factories in the order they were added and uses the first one
        // that returns a converter. The Gson factory accepts any type, so it has to stay last, or
        // the scalars converter would never be asked.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(ModelApp.getGson()))
                .client(ModelApp.getHttpClient())
                .build();
        // Replaces the shared proxy for all later calls from this instance, including calls from
        // methods that only rebuild lazily.
        restApi = retrofit.create(HRInnovaRestApis.class);
    }

    /**
     * Logs in with the given JSON body and posts a CustomerLoginResponse on success. It posts
     * ApiError(status, 101, message) when the server rejects the call, HttpError(code, 101) for a
     * non-200 reply, and HttpError(0, 101) when the request fails outright. The proxy is rebuilt
     * every time, so login always uses the current "apiUrl".
     */
    public void doManualLogin(final JsonObject reqParams) {
        // The reset runs before initApi. The client that initApi takes from ModelApp.getHttpClient
        // is therefore obtained after the reset, not left over from an earlier session.
        ModelApp.resetHttpClient();
        // initApi reassigns the field on the next line. The null is only seen by other code if
        // initApi throws, and in that case the next lazily checked request rebuilds the proxy.
        restApi = null;
        initApi();
        restApi.doManualLogin(reqParams).enqueue(new Callback<BaseResponse<CustomerLoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CustomerLoginResponse>> call,
                                   retrofit2.Response<BaseResponse<CustomerLoginResponse>> response) {
                // Only exactly 200 counts. Any other code, including other 2xx codes such as 201,
                // goes to the HttpError branch with that code.
                if (response.code() == 200) {
                    BaseResponse<CustomerLoginResponse> responseObject = response.body();
                    // Both conditions must hold. A reply with status 100 but no response JSON
                    // falls to the else branch and posts ApiError(100, 101, message), so a
                    // successful status alone never produces a login event.
                    if ((responseObject.getStatus() == 100)
                            && (responseObject.getResponseJson() != null)) {
                        // getResponseObject decodes the payload into the login type. The token
                        // read from it on the next line is what ModelApp stores.
                        CustomerLoginResponse loginResponse =
                                responseObject.getResponseObject(CustomerLoginResponse.class);
                        ModelApp.saveAuthorization(loginResponse.getAuthorizationToken());
                        // The reset comes after the token is saved and before the result is
                        // posted, so a client built by a listener, such as the JSON-settings
                        // fetch's initApi, carries the new token. restApi keeps the client it was
                        // built with until its next initApi.
                        ModelApp.resetHttpClient();
                        // The posted object is the decoded login response itself. Subscribers
                        // receive the token as well as the other login fields.
                        resultHandler.post(loginResponse);
                    } else {
                        // Carries the server's own status and error message, with 101 as the
                        // second argument on every error path of this method.
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                }
                else {
                    // The HTTP code is passed on as-is, e.g. a 401 reply posts HttpError(401,
                    // 101). The body of the error reply is not read.
                    resultHandler.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CustomerLoginResponse>> call, Throwable t) {
                // No HTTP response exists on this path, so 0 is posted as the code. Retrofit also
                // calls onFailure when the body can't be converted, so a malformed login reply
                // ends here too.
                resultHandler.post(new HttpError(0, 101));
            }
        });
    }

    // Builds placeholder team definitions locally instead of calling the API.
    public void buildDummyTeamDefinitions(final JsonObject reqParams)
    {
        // Runs synchronously on the caller's thread: it touches neither the network nor restApi,
        // and it posts before returning.
        ArrayList<TeamDefinitionMainModel> teamDefinitionMainModelList = new ArrayList<>();
        // Builds 20 outer entries, each with the same employee name and its own list of rows.
        for (int j = 0 ; j < 20; j++) {
            TeamDefinitionMainModel teamDefinitionMainModel = new TeamDefinitionMainModel();
            teamDefinitionMainModel.setEmployeeName("Alex Sample Person");

            ArrayList<TeamDefinitionModelNew> teamDefinitionModels =
                    new ArrayList<>();
            // Five rows per outer entry, so the posted structure holds 20 × 5 = 100 rows in all.
            for (int i = 0; i < 5; i++) {
                TeamDefinitionModelNew tdModelNew = new TeamDefinitionModelNew();
                tdModelNew.setProjectName("INT3075-PORTAL Internal Work-RNV02");
                tdModelNew.setEndDate("31-Dec-2019");
                tdModelNew.setUtilization("100");
                tdModelNew.setDepartment("Microsoft");
                tdModelNew.setName("Alex Sample Person");
                tdModelNew.setProjectRole("Software Engineer");
                tdModelNew.setPrivilege("");
                tdModelNew.setStartDate("31-May-2018");
                tdModelNew.setTotalTimesheetHrs("2140");
                tdModelNew.setLast14DaysTimeSheetHrs("");
                tdModelNew.setStatus("Active");

                // Integer division: i/2 is 0 for i = 0 and 1, 1 for i = 2 and 3, and 2 for i = 4.
                // Rows 0 and 1 of each entry are editable and rows 2 to 4 are not.
                if (i / 2 == 0) {
                    tdModelNew.setCanEdit(true);
                } else {
                    tdModelNew.setCanEdit(false);
                }

                teamDefinitionModels.add(tdModelNew);
            }
            // Each outer entry gets its own new ArrayList, so no row list is shared between
            // entries.
            teamDefinitionMainModel.setTeamDefinitionModel(teamDefinitionModels);
            teamDefinitionMainModelList.add(teamDefinitionMainModel);
        }
        // EventBus matches on the event's runtime class, so subscribers receive this as an
        // ArrayList. The element type is erased and plays no part in the match.
        resultHandler.post(teamDefinitionMainModelList);
    }

    /**
     * Fetches the active projects for the given request body. On success it posts an
     * ActiveProjects holder; its errors carry 117 as the second argument.
     */
    public void getActiveProjects(final JsonObject reqParams) {
        // This is a lazy rebuild for a constructor that found no "apiUrl". The rebuilt instance
        // also includes the scalars converter, which the constructor-built instance lacks.
        if (restApi == null) initApi();
        // enqueue returns at once. The result arrives later through the callback, so this method
        // never returns data directly.
        restApi.getActiveProjects(reqParams).enqueue(new Callback<BaseResponse<ActiveProject>>() {
            @Override
            public void onResponse(Call<BaseResponse<ActiveProject>> call,
                                   retrofit2.Response<BaseResponse<ActiveProject>> response) {
                if (response.code() == 200) {
                    BaseResponse<ActiveProject> responseObject = response.body();

                    // Status 100 is the only value that leads to a result event. Any other status
                    // becomes ApiError(status, 117, message), even inside an HTTP 200 reply.
                    if (responseObject.getStatus() == 100) {
                        // The anonymous subclass, the trailing {}, lets Gson see the generic type
                        // ArrayList<ActiveProject> at runtime. A plain Class literal would lose
                        // the element type to erasure, and elements would decode as untyped maps.
                        TypeToken<ArrayList<ActiveProject>> typeRef =
                                new TypeToken<ArrayList<ActiveProject>>() {
                                };
                        // Wrapping the list gives subscribers a distinct event type. A bare
                        // ArrayList would be matched only by its erased class.
                        ActiveProjects result = new ActiveProjects();
                        result.setActiveProjectList(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                117, responseObject.getErrorMessage()));
                    }
                } else {
                    // The HTTP code is passed on as-is; the error body is not read.
                    resultHandler.post(new HttpError(response.code(), 117));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ActiveProject>> call, Throwable t) {
                // No response exists on this path, so 0 goes in the code slot. A conversion
                // failure of the 200 body also lands here.
                resultHandler.post(new HttpError(0, 117));
            }
        });
    }

    /**
     * Fetches one day's punch details and posts a single AttendanceDayPunches object. Errors carry
     * 129 as the second argument.
     */
    public void getAttendanceDailyPunchDetails(final JsonObject reqParams) {
        // Without this check the next line would throw NullPointerException when the constructor
        // found no "apiUrl". With it, the first call rebuilds the proxy through initApi.
        if (restApi == null) initApi();
        restApi.getAttendanceDailyPunchDetails(reqParams).enqueue(new Callback<BaseResponse<AttendanceDayPunches>>() {
            @Override
            public void onResponse(Call<BaseResponse<AttendanceDayPunches>> call,
                                   retrofit2.Response<BaseResponse<AttendanceDayPunches>> response) {
                if (response.code() == 200) {
                    BaseResponse<AttendanceDayPunches> responseObject = response.body();

                    // A status of 100 is enough here; unlike the login and dashboard methods,
                    // there is no separate check of the response JSON before decoding.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(AttendanceDayPunches.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                129, responseObject.getErrorMessage()));
                    }
                } else {
                    // A non-200 reply posts HttpError with the real code, e.g. 500 gives
                    // HttpError(500, 129).
                    resultHandler.post(new HttpError(response.code(), 129));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AttendanceDayPunches>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 129));
            }
        });
    }

    /**
     * Fetches day status information and posts the list wrapped in AttendanceDayList. Errors carry
     * 127 as the second argument.
     */
    public void getAttendanceDayStatusInformation(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getAttendanceDayStatusInformation(reqParams).enqueue(new Callback<BaseResponse<AttendanceDay>>() {
            @Override
            public void onResponse(Call<BaseResponse<AttendanceDay>> call,
                                   retrofit2.Response<BaseResponse<AttendanceDay>> response) {
                if (response.code() == 200) {
                    BaseResponse<AttendanceDay> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps the element type AttendanceDay for Gson; see
                        // getActiveProjects for why the anonymous subclass is needed.
                        TypeToken<ArrayList<AttendanceDay>> typeRef =
                                new TypeToken<ArrayList<AttendanceDay>>() {
                                };
                        AttendanceDayList result = new AttendanceDayList();
                        result.setAttendanceDays(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                127, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 127));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AttendanceDay>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 127));
            }
        });
    }

    /**
     * Fetches birthday media and posts it as a BirthdayMediaList of Strings. The callback uses the
     * raw BaseResponse type, so the payload's type parameter is unchecked, and the String element
     * type comes only from the TypeToken below. Errors carry 132.
     */
    public void getBirthdayMediaList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getBirthdayMediaList(reqParams).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,
                                   retrofit2.Response<BaseResponse> response) {
                if (response.code() == 200) {
                    BaseResponse responseObject = response.body();

                    // A status of 100 decodes the list; every other status becomes
                    // ApiError(status, 132, message).
                    if (responseObject.getStatus() == 100) {

                        TypeToken<ArrayList<String>> typeRef =
                                new TypeToken<ArrayList<String>>() {
                                };
                        BirthdayMediaList result = new BirthdayMediaList();
                        result.setBirthdayMediaList(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                132, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 132));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                resultHandler.post(new HttpError(0, 132));
            }
        });
    }

    /**
     * Fetches dashboard details and posts one DashboardDetailsResponse. A status of 100 with no
     * response JSON still becomes an ApiError, carrying 101 like the login errors.
     */
    public void getDashboardDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getDashboardDetails(reqParams).enqueue(new Callback<BaseResponse<DashboardDetailsResponse>>
                () {
            @Override
            public void onResponse(Call<BaseResponse<DashboardDetailsResponse>> call,
                                   retrofit2.Response<BaseResponse<DashboardDetailsResponse>> response) {
                if (response.code() == 200) {
                    // Logs the body's toString on every 200 reply, before the status is checked,
                    // so rejected replies are logged too.
                    Logger.debug(logTag, "response: " + response.body());
                    BaseResponse<DashboardDetailsResponse> responseObject = response.body();
                    // Both conditions are required. A reply of status 100 with no response JSON
                    // posts ApiError(100, 101, message).
                    if ((responseObject.getStatus() == 100)
                            && (responseObject.getResponseJson() != null)) {
                        resultHandler.post(responseObject.getResponseObject(DashboardDetailsResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DashboardDetailsResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Fetches the employee's working hours and posts one WorkingHours object. Errors carry 126 as
     * the second argument.
     */
    public void getEmployeeWorkingHoursDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getEmployeeWorkingHoursDetails(reqParams).enqueue(new Callback<BaseResponse<WorkingHours>>() {
            @Override
            public void onResponse(Call<BaseResponse<WorkingHours>> call,
                                   retrofit2.Response<BaseResponse<WorkingHours>> response) {
                if (response.code() == 200) {
                    BaseResponse<WorkingHours> responseObject = response.body();

                    // Only status 100 decodes the payload; any other status is forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(WorkingHours.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                126, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 126));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<WorkingHours>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 126));
            }
        });
    }

    /**
     * Fetches hours data for the timesheet through the interface method
     * getHoursDetailForTimesheet, and posts one GetHoursForTimesheetResponse.
     */
    public void getHoursForTimesheet(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getHoursDetailForTimesheet(reqParams).enqueue(new Callback<BaseResponse<GetHoursForTimesheetResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHoursForTimesheetResponse>> call,
                                   retrofit2.Response<BaseResponse<GetHoursForTimesheetResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetHoursForTimesheetResponse> responseObject = response.body();

                    // Status 100 posts the decoded object; other statuses become an ApiError with
                    // the server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(GetHoursForTimesheetResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                114, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 114));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHoursForTimesheetResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 115));
            }
        });
    }

    /**
     * Fetches HR-side requests and posts them as a GetRequestResponse. getMyRequests and
     * getPmRequests post the same type, so a subscriber can't tell the three apart by type. Errors
     * carry 111.
     */
    public void getHrRequests(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getHRRequests(reqParams).enqueue(new Callback<BaseResponse<AppliedRequest>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppliedRequest>> call,
                                   retrofit2.Response<BaseResponse<AppliedRequest>> response) {
                if (response.code() == 200) {
                    BaseResponse<AppliedRequest> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The element type AppliedRequest is kept by the TypeToken, so each list
                        // entry decodes as a typed object.
                        TypeToken<ArrayList<AppliedRequest>> typeRef =
                                new TypeToken<ArrayList<AppliedRequest>>() {
                                };
                        GetRequestResponse result = new GetRequestResponse();
                        // The list goes into the holder through setRequests; the holder, not the
                        // list, is the posted event.
                        result.setRequests(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                111, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 111));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppliedRequest>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 111));
            }
        });
    }

    /**
     * Precondition: an "apiUrl" preference is stored. Unlike every other request, this one always
     * rebuilds the API through initApi, since only that build has the scalars converter that reads
     * the settings body as a String; a constructor's build has the Gson converter alone.
     */
    public void getJsonSettings(final String projectName) {
        // Replaces the shared proxy before the request. Every later request method from this
        // instance uses this rebuilt proxy too.
        initApi();

        // The JVM system property "settings.url" overrides the built-in default. It is read on
        // every call, so changing the property affects the next fetch.
        String settingsBaseUrl = System.getProperty("settings.url", "https://webapi.vendor.example/JsonSetting/");
        // Logs the full address that the request below will use, built the same way.
        Logger.debug(logTag, "JSON_SETTING_BASE_URL: " + settingsBaseUrl + projectName + ".json");

        // The address is the base, then the project name, then ".json". For example, a project
        // name of "demo" gives base + "demo.json". The name is concatenated without encoding, so
        // its characters reach the URL as given.
        Call<String> jsonObjectCall = restApi.getJSONSettings(settingsBaseUrl + projectName + ".json");

        jsonObjectCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.debug(logTag, "onResponse response.code(): " + response.code());
                // Only exactly 200 is parsed; no status field is checked here, because the body is
                // a plain settings document and not a BaseResponse.
                if (response.code() == 200) {
                    String jsonSettings = response.body();
                    // Parses with ModelApp.getPlainGson, a different accessor from the getGson
                    // instance handed to the converters. Malformed JSON makes fromJson throw
                    // JsonSyntaxException inside this callback, and then no event is posted.
                    JSONSettings settings = ModelApp.getPlainGson().fromJson(jsonSettings, JSONSettings.class);
                    // Posted before the raw text is logged, so subscribers get the settings even
                    // if logging misbehaves.
                    resultHandler.post(settings);
                    Logger.debug("json settings", jsonSettings);
                } else {
                    // A non-200 reply posts 0 as the code, not response.code(). It produces the
                    // same event as onFailure, so listeners see the same error for HTTP and
                    // network failures.
                    resultHandler.post(new HttpError(0, 136));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Posts the same HttpError(0, 136) as the non-200 branch, then logs the fixed
                // error text.
                resultHandler.post(new HttpError(0, 136));
                Logger.debug(logTag, "getJSONSettings ErrorCode:136");
            }
        });
    }

    /**
     * Fetches the last punch status and posts one LastPunchStatusResponse. Server rejections
     * become ApiError and transport problems become HttpError.
     */
    public void getLastPunchStatus(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getLastPunchStatus(reqParams).enqueue(new Callback<BaseResponse<LastPunchStatusResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<LastPunchStatusResponse>> call,
                                   retrofit2.Response<BaseResponse<LastPunchStatusResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<LastPunchStatusResponse> responseObject = response.body();
                    // Status 100 posts the decoded object; other statuses are forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(LastPunchStatusResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 102));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LastPunchStatusResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 102));
            }
        });
    }

    /**
     * Fetches leave utilization and posts the list wrapped in LeaveUtilizationResponse. Errors
     * carry 105 as the second argument.
     */
    public void getLeaveUtilization(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getLeaveUtilization(reqParams).enqueue(new Callback<BaseResponse<LeaveUtilization>>() {
            @Override
            public void onResponse(Call<BaseResponse<LeaveUtilization>> call,
                                   retrofit2.Response<BaseResponse<LeaveUtilization>> response) {
                if (response.code() == 200) {
                    BaseResponse<LeaveUtilization> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps LeaveUtilization as the element type while Gson
                        // decodes the list.
                        TypeToken<ArrayList<LeaveUtilization>> typeRef =
                                new TypeToken<ArrayList<LeaveUtilization>>() {
                                };
                        LeaveUtilizationResponse result = new LeaveUtilizationResponse();
                        result.setLeaveUtilizations(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                105, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 105));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<LeaveUtilization>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 105));
            }
        });
    }

    /**
     * Fetches the user's own requests and posts a GetRequestResponse, the same event type as
     * getHrRequests and getPmRequests. Errors carry 103.
     */
    public void getMyRequests(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getMyRequests(reqParams).enqueue(new Callback<BaseResponse<AppliedRequest>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppliedRequest>> call,
                                   retrofit2.Response<BaseResponse<AppliedRequest>> response) {
                if (response.code() == 200) {
                    BaseResponse<AppliedRequest> responseObject = response.body();

                    // Status 100 decodes the list; any other status posts ApiError(status, 103,
                    // message).
                    if (responseObject.getStatus() == 100) {
                        TypeToken<ArrayList<AppliedRequest>> typeRef =
                                new TypeToken<ArrayList<AppliedRequest>>() {
                                };
                        GetRequestResponse result = new GetRequestResponse();
                        result.setRequests(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                103, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 103));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppliedRequest>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 103));
            }
        });
    }

    /**
     * Fetches notifications and posts a NotificationList. That holder takes the list in its
     * constructor, where the other list holders here use setters. Errors carry 134.
     */
    public void getNotifications(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getNotifications(reqParams).enqueue(new Callback<BaseResponse<NotificationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotificationResponse>> call,
                                   retrofit2.Response<BaseResponse<NotificationResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<NotificationResponse> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        TypeToken<ArrayList<NotificationResponse>> typeRef =
                                new TypeToken<ArrayList<NotificationResponse>>() {
                                };
                        // The list is decoded with the TypeToken above and handed straight to the
                        // holder's constructor.
                        NotificationList result = new NotificationList(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                134, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 134));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NotificationResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 134));
            }
        });
    }

    /**
     * Fetches the financial years available for payslips, through the interface method
     * GetPaySlipFinancialYear. It posts them wrapped in GetFinYearlistResponse; errors carry 103.
     */
    public void getPaySlipFinancialYear(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.GetPaySlipFinancialYear(reqParams).enqueue(new Callback<BaseResponse<FinancialYearListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FinancialYearListResponse>> call,
                                   retrofit2.Response<BaseResponse<FinancialYearListResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<FinancialYearListResponse> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps FinancialYearListResponse as the element type, so
                        // each year decodes into its own object.
                        TypeToken<ArrayList<FinancialYearListResponse>> typeRef =
                                new TypeToken<ArrayList<FinancialYearListResponse>>() {
                                };
                        GetFinYearlistResponse result = new GetFinYearlistResponse();
                        result.setRequests(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                103, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 103));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FinancialYearListResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 103));
            }
        });
    }

    /**
     * Fetches one payslip's details through GetEmployeePaySlipDetail and posts a
     * GetEmployeePaySlipDetailResponse. Errors carry 103 as the second argument.
     */
    public void getEmployeePaySlipDetail(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.GetEmployeePaySlipDetail(reqParams).enqueue(new Callback<BaseResponse<GetEmployeePaySlipDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEmployeePaySlipDetailResponse>> call,
                                   retrofit2.Response<BaseResponse<GetEmployeePaySlipDetailResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetEmployeePaySlipDetailResponse> responseObject = response.body();

                    // Status 100 posts the decoded detail; other statuses become an ApiError with
                    // the server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(GetEmployeePaySlipDetailResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                103, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 103));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEmployeePaySlipDetailResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 103));
            }
        });
    }

    /**
     * Fetches earnings and deductions through GetEmployeeEarningDeduction and posts one
     * GetEmployeeEarningDeductionResponse. Errors carry 103.
     */
    public void getEmployeeEarningDeduction(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.GetEmployeeEarningDeduction(reqParams).enqueue(new Callback<BaseResponse<GetEmployeeEarningDeductionResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetEmployeeEarningDeductionResponse>> call,
                                   retrofit2.Response<BaseResponse<GetEmployeeEarningDeductionResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GetEmployeeEarningDeductionResponse> responseObject = response.body();

                    // Only status 100 decodes the payload; other statuses go out as
                    // ApiError(status, 103, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(GetEmployeeEarningDeductionResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                103, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 103));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetEmployeeEarningDeductionResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 103));
            }
        });
    }

    /**
     * Fetches project-manager-side requests and posts a GetRequestResponse. That type is shared
     * with getHrRequests and getMyRequests, so subscribers need other context to know which fetch
     * answered. Errors carry 110.
     */
    public void getPmRequests(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getPMRequests(reqParams).enqueue(new Callback<BaseResponse<AppliedRequest>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppliedRequest>> call,
                                   retrofit2.Response<BaseResponse<AppliedRequest>> response) {
                if (response.code() == 200) {
                    BaseResponse<AppliedRequest> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // Same list decoding as the other request fetches; the TypeToken keeps
                        // AppliedRequest as the element type.
                        TypeToken<ArrayList<AppliedRequest>> typeRef =
                                new TypeToken<ArrayList<AppliedRequest>>() {
                                };
                        GetRequestResponse result = new GetRequestResponse();
                        result.setRequests(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                110, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 110));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppliedRequest>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 110));
            }
        });
    }

    /**
     * Fetches payroll months and posts one PayrollMonths object, decoded as a single object rather
     * than a list. Errors carry 128.
     */
    public void getPayrollMonths(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getPayrollMonths(reqParams).enqueue(new Callback<BaseResponse<PayrollMonths>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayrollMonths>> call,
                                   retrofit2.Response<BaseResponse<PayrollMonths>> response) {
                if (response.code() == 200) {
                    BaseResponse<PayrollMonths> responseObject = response.body();
                    // Status 100 posts the decoded object; any other status posts ApiError(status,
                    // 128, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(PayrollMonths.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                128, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 128));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayrollMonths>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 128));
            }
        });
    }

    /**
     * Fetches dashboard project data and posts one PmMyProjectMainModel. Errors carry 107, a value
     * many methods in this class share, so an error with 107 doesn't identify a single request.
     */
    public void getProjectForDashboard(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getProjectForDashboard(reqParams).enqueue(new Callback<BaseResponse<PmMyProjectMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<PmMyProjectMainModel>> call,
                                   retrofit2.Response<BaseResponse<PmMyProjectMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<PmMyProjectMainModel> responseObject = response.body();
                    // Status 100 decodes the model; other statuses are forwarded with the server's
                    // message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(PmMyProjectMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PmMyProjectMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches the drop-down data for project access requests and posts one
     * ProjectAccessRequestMainModel. Errors carry 107.
     */
    public void getProjectRequestAccessDdList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getProjectRequestAccessDDList(reqParams).enqueue(new Callback<BaseResponse<ProjectAccessRequestMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProjectAccessRequestMainModel>> call,
                                   retrofit2.Response<BaseResponse<ProjectAccessRequestMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ProjectAccessRequestMainModel> responseObject = response.body();
                    // Only status 100 leads to the model event; anything else becomes an ApiError.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ProjectAccessRequestMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProjectAccessRequestMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches punch details and posts the list in a GetPunchDeatailsResponse holder, which is
     * distinct from the single-object AttendanceDayPunches posted by
     * getAttendanceDailyPunchDetails. Errors carry 107.
     */
    public void getPunchDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getPunchDetails(reqParams).enqueue(new Callback<BaseResponse<PunchDetails>>() {
            @Override
            public void onResponse(Call<BaseResponse<PunchDetails>> call,
                                   retrofit2.Response<BaseResponse<PunchDetails>> response) {
                if (response.code() == 200) {
                    BaseResponse<PunchDetails> responseObject = response.body();
                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps PunchDetails as the element type for Gson's list
                        // decoding.
                        TypeToken<ArrayList<PunchDetails>> typeRef =
                                new TypeToken<ArrayList<PunchDetails>>() {
                                };
                        GetPunchDeatailsResponse result = new GetPunchDeatailsResponse();
                        result.setPunchDetails(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PunchDetails>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches one request's details and posts a RequestDetail. Errors carry 109 as the second
     * argument.
     */
    public void getRequestDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getRequestDetails(reqParams).enqueue(new Callback<BaseResponse<RequestDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestDetail>> call,
                                   retrofit2.Response<BaseResponse<RequestDetail>> response) {
                if (response.code() == 200) {
                    BaseResponse<RequestDetail> responseObject = response.body();
                    // Status 100 posts the detail; other statuses post ApiError(status, 109,
                    // message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(RequestDetail.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                109, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 109));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestDetail>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 109));
            }
        });
    }

    /**
     * Fetches the request types and reporting managers in one call and posts a single
     * RequestTypesAndManagers object. Errors carry 104.
     */
    public void getRequestTypeAndReportingManager(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getRequestTypeAndReportingManager(reqParams).enqueue(new Callback<BaseResponse<RequestTypesAndManagers>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestTypesAndManagers>> call,
                                   retrofit2.Response<BaseResponse<RequestTypesAndManagers>> response) {
                if (response.code() == 200) {
                    BaseResponse<RequestTypesAndManagers> responseObject = response.body();

                    // Only status 100 decodes the combined payload; other statuses are forwarded
                    // with the server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(RequestTypesAndManagers.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                104, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 104));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestTypesAndManagers>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 104));
            }
        });
    }

    /**
     * Fetches the request types allowed by policy and posts them wrapped in
     * ApprovalRequestTypeList. Server rejections become ApiError and transport problems become
     * HttpError.
     */
    public void getRequestTypesBasedOnPolicy(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getRequestTypesBasedOnPolicy(reqParams).enqueue(new Callback<BaseResponse<ApprovalRequestType>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApprovalRequestType>> call,
                                   retrofit2.Response<BaseResponse<ApprovalRequestType>> response) {
                if (response.code() == 200) {
                    BaseResponse<ApprovalRequestType> responseObject = response.body();
                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps ApprovalRequestType as the element type during
                        // decoding.
                        TypeToken<ArrayList<ApprovalRequestType>> typeRef =
                                new TypeToken<ArrayList<ApprovalRequestType>>() {
                                };
                        ApprovalRequestTypeList result = new ApprovalRequestTypeList();
                        result.setApprovalRequestTypes(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                127, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 130));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ApprovalRequestType>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 130));
            }
        });
    }

    /**
     * Fetches bookings and billings and posts one SalesBoardMainModel. Errors carry 107 as the
     * second argument.
     */
    public void getMyBookingsAndBillings(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getMyBookingsAndBillings(reqParams).enqueue(new Callback<BaseResponse<SalesBoardMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<SalesBoardMainModel>> call,
                                   retrofit2.Response<BaseResponse<SalesBoardMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<SalesBoardMainModel> responseObject = response.body();
                    // Status 100 decodes the model; other statuses become an ApiError with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(SalesBoardMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SalesBoardMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches subordinate information and posts one SubordinatInfoResponse. Server rejections
     * become ApiError and transport problems become HttpError.
     */
    public void getSubordinateInfo(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getSubordinateInfo(reqParams).enqueue(new Callback<BaseResponse<SubordinatInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SubordinatInfoResponse>> call,
                                   retrofit2.Response<BaseResponse<SubordinatInfoResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SubordinatInfoResponse> responseObject = response.body();
                    // Status 100 posts the decoded info; any other status is forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(SubordinatInfoResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                137, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 102));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SubordinatInfoResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 102));
            }
        });
    }

    /**
     * Fetches subordinate details and posts one SubordinateDetailsResponse. Like login and the
     * dashboard, it needs a response JSON as well as status 100; errors carry 101.
     */
    public void getSubordinateDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getSubordinateDetails(reqParams).enqueue(new Callback<BaseResponse<SubordinateDetailsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SubordinateDetailsResponse>> call,
                                   retrofit2.Response<BaseResponse<SubordinateDetailsResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SubordinateDetailsResponse> responseObject = response.body();
                    // A reply with status 100 but no response JSON goes to the else branch and
                    // posts ApiError(100, 101, message).
                    if ((responseObject.getStatus() == 100)
                            && (responseObject.getResponseJson() != null)) {
                        resultHandler.post(responseObject.
                                getResponseObject(SubordinateDetailsResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SubordinateDetailsResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Fetches suggested dates and posts them wrapped in GetSuggestedDatesResponse. Errors carry
     * 108 as the second argument.
     */
    public void getSuggestedDates(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getSuggestedDates(reqParams).enqueue(new Callback<BaseResponse<SuggestedDates>>() {
            @Override
            public void onResponse(Call<BaseResponse<SuggestedDates>> call,
                                   retrofit2.Response<BaseResponse<SuggestedDates>> response) {
                if (response.code() == 200) {
                    BaseResponse<SuggestedDates> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps SuggestedDates as the element type, so each
                        // suggestion decodes as a typed object.
                        TypeToken<ArrayList<SuggestedDates>> typeRef =
                                new TypeToken<ArrayList<SuggestedDates>>() {
                                };
                        GetSuggestedDatesResponse result = new GetSuggestedDatesResponse();
                        result.setSuggestedDates(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                108, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 108));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SuggestedDates>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 108));
            }
        });
    }

    /**
     * Fetches the task list for a project and posts it wrapped in TimesheetTasks. Errors carry 118
     * as the second argument.
     */
    public void getTaskListsByProject(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getTaskListsByProject(reqParams).enqueue(new Callback<BaseResponse<TimesheetTask>>() {
            @Override
            public void onResponse(Call<BaseResponse<TimesheetTask>> call,
                                   retrofit2.Response<BaseResponse<TimesheetTask>> response) {
                if (response.code() == 200) {
                    BaseResponse<TimesheetTask> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps TimesheetTask as the element type during list
                        // decoding.
                        TypeToken<ArrayList<TimesheetTask>> typeRef =
                                new TypeToken<ArrayList<TimesheetTask>>() {
                                };
                        TimesheetTasks result = new TimesheetTasks();
                        result.setTimesheetTasks(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                118, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 118));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TimesheetTask>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 118));
            }
        });
    }

    /**
     * Fetches one timesheet entry and posts the TimesheetEntry itself. getTimesheetEntriesForMonth
     * posts the same element type inside a TimesheetEntries holder, so subscribers can tell the
     * two results apart. Errors carry 122.
     */
    public void getTimesheetDetails(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getTimesheetDetails(reqParams).enqueue(new Callback<BaseResponse<TimesheetEntry>>() {
            @Override
            public void onResponse(Call<BaseResponse<TimesheetEntry>> call,
                                   retrofit2.Response<BaseResponse<TimesheetEntry>> response) {
                if (response.code() == 200) {
                    BaseResponse<TimesheetEntry> responseObject = response.body();

                    // Status 100 decodes a single entry; other statuses post ApiError(status, 122,
                    // message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(TimesheetEntry.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                122, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 122));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TimesheetEntry>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 122));
            }
        });
    }

    /**
     * Fetches a month of timesheet entries and posts them wrapped in TimesheetEntries. Errors
     * carry 121 as the second argument.
     */
    public void getTimesheetEntriesForMonth(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getTimesheetEntriesForMonth(reqParams).enqueue(new Callback<BaseResponse<TimesheetEntry>>() {
            @Override
            public void onResponse(Call<BaseResponse<TimesheetEntry>> call,
                                   retrofit2.Response<BaseResponse<TimesheetEntry>> response) {
                if (response.code() == 200) {
                    BaseResponse<TimesheetEntry> responseObject = response.body();

                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps TimesheetEntry as the element type, the same type
                        // getTimesheetDetails decodes singly.
                        TypeToken<ArrayList<TimesheetEntry>> typeRef =
                                new TypeToken<ArrayList<TimesheetEntry>>() {
                                };
                        TimesheetEntries result = new TimesheetEntries();
                        result.setTimesheetEntryList(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                121, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 121));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TimesheetEntry>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 121));
            }
        });
    }

    /**
     * Fetches the initial timesheet data and posts one TimesheetInitialData object. Errors carry
     * 119 as the second argument.
     */
    public void getTimesheetInitialData(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getTimesheetInitialData(reqParams).enqueue(new Callback<BaseResponse<TimesheetInitialData>>() {
            @Override
            public void onResponse(Call<BaseResponse<TimesheetInitialData>> call,
                                   retrofit2.Response<BaseResponse<TimesheetInitialData>> response) {
                if (response.code() == 200) {
                    BaseResponse<TimesheetInitialData> responseObject = response.body();
                    // Only status 100 decodes the payload; other statuses are forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(TimesheetInitialData.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                119, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 119));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TimesheetInitialData>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 119));
            }
        });
    }

    /**
     * Fetches the dates with pending timesheets and posts them wrapped in TimesheetPendingDates.
     * Errors carry 125.
     */
    public void getTimesheetPendingDates(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getTimesheetPendingDates(reqParams).enqueue(new Callback<BaseResponse<TimesheetPendingDate>>() {
            @Override
            public void onResponse(Call<BaseResponse<TimesheetPendingDate>> call,
                                   retrofit2.Response<BaseResponse<TimesheetPendingDate>> response) {
                if (response.code() == 200) {
                    BaseResponse<TimesheetPendingDate> responseObject = response.body();
                    if (responseObject.getStatus() == 100) {
                        // The TypeToken keeps TimesheetPendingDate as the element type during
                        // decoding.
                        TypeToken<ArrayList<TimesheetPendingDate>> typeRef =
                                new TypeToken<ArrayList<TimesheetPendingDate>>() {
                                };
                        TimesheetPendingDates result = new TimesheetPendingDates();
                        result.setTimesheetPendingDates(responseObject.getResponseList(typeRef));
                        resultHandler.post(result);
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                125, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 125));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TimesheetPendingDate>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 125));
            }
        });
    }

    /**
     * Sends a rejection of a project access request and posts the reply as a
     * SaveExpenseResponseModel. The save and accept calls post that same type, so the event type
     * alone doesn't say which action finished. Errors carry 107.
     */
    public void rejectProjectRequestAccessDdList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.rejectProjectRequestAccessDDList(reqParams).enqueue(new Callback<BaseResponse<SaveExpenseResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveExpenseResponseModel>> call,
                                   retrofit2.Response<BaseResponse<SaveExpenseResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<SaveExpenseResponseModel> responseObject = response.body();
                    // Status 100 decodes the reply model; other statuses become an ApiError with
                    // the server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(SaveExpenseResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SaveExpenseResponseModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Asks the server to generate a payslip and posts one GenerateEmployeePayslipResponse. A
     * response JSON is required as well as status 100; errors carry 101.
     */
    public void generatePayslip(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.GenerateEmployeePayslip(reqParams).enqueue(new Callback<BaseResponse<GenerateEmployeePayslipResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GenerateEmployeePayslipResponse>> call,
                                   retrofit2.Response<BaseResponse<GenerateEmployeePayslipResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<GenerateEmployeePayslipResponse> responseObject = response.body();

                    // Status 100 without a response JSON becomes ApiError(100, 101, message)
                    // instead of an empty result event.
                    if ((responseObject.getStatus() == 100)
                            && (responseObject.getResponseJson() != null)) {
                        resultHandler.post(responseObject.getResponseObject(GenerateEmployeePayslipResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GenerateEmployeePayslipResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Asks the server to remove a generated payslip. On success it posts the decoded payload as a
     * plain String event, which reaches any subscriber registered for String. Errors carry 101.
     */
    public void removeGeneratePayslip(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.RemoveGeneratePayslip(reqParams).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call,
                                   retrofit2.Response<BaseResponse<String>> response) {
                if (response.code() == 200) {
                    BaseResponse<String> responseObject = response.body();

                    // Both checks apply here too: status 100 with no response JSON is reported as
                    // an ApiError.
                    if ((responseObject.getStatus() == 100)
                            && (responseObject.getResponseJson() != null)) {
                        // getResponseObject with String.class decodes the payload as a String; the
                        // posted event is that String.
                        resultHandler.post(responseObject.getResponseObject(String.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 101));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 101));
            }
        });
    }

    /**
     * Saves an expense request and posts an ApproveRejectExpenseResponseByPmModel.
     * approveExpenseRequestByPm and updateExpenseRequest post the same type. Errors carry 107.
     */
    public void saveExpenseRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.saveExpenseRequest(reqParams).enqueue(new Callback<BaseResponse<ApproveRejectExpenseResponseByPmModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call,
                                   retrofit2.Response<BaseResponse<ApproveRejectExpenseResponseByPmModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ApproveRejectExpenseResponseByPmModel> responseObject = response.body();
                    // Status 100 decodes the reply; other statuses are forwarded with the server's
                    // message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ApproveRejectExpenseResponseByPmModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Saves a project access request and posts a SaveExpenseResponseModel, the same type as the
     * reject and accept replies. Errors carry 107.
     */
    public void saveProjectRequestAccessDdList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.saveProjectRequestAccessDDList(reqParams).enqueue(new Callback<BaseResponse<SaveExpenseResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveExpenseResponseModel>> call,
                                   retrofit2.Response<BaseResponse<SaveExpenseResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<SaveExpenseResponseModel> responseObject = response.body();
                    // Only status 100 produces the model event; anything else becomes
                    // ApiError(status, 107, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(SaveExpenseResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SaveExpenseResponseModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Accepts a project access request and posts a SaveExpenseResponseModel, shared with the save
     * and reject calls. Errors carry 107.
     */
    public void acceptProjectRequestAccessDdList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.acceptProjectRequestAccessDDList(reqParams).enqueue(new Callback<BaseResponse<SaveExpenseResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveExpenseResponseModel>> call,
                                   retrofit2.Response<BaseResponse<SaveExpenseResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<SaveExpenseResponseModel> responseObject = response.body();
                    // Status 100 decodes the reply; other statuses are forwarded with the server's
                    // message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(SaveExpenseResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SaveExpenseResponseModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Sends a project manager's expense approval and posts an
     * ApproveRejectExpenseResponseByPmModel, shared with the save and update expense calls. Errors
     * carry 107.
     */
    public void approveExpenseRequestByPm(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.approveExpenseRequestByPm(reqParams).enqueue(new Callback<BaseResponse<ApproveRejectExpenseResponseByPmModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call,
                                   retrofit2.Response<BaseResponse<ApproveRejectExpenseResponseByPmModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ApproveRejectExpenseResponseByPmModel> responseObject = response.body();
                    // Only status 100 decodes the reply model; every other status becomes an
                    // ApiError.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ApproveRejectExpenseResponseByPmModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Sends a birthday notification and posts a SimpleMessageResponse. Many write operations in
     * this class post that same type, so a subscriber to it should expect events from any of them.
     * Errors carry 133.
     */
    public void sendBirthdayNotification(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.sendBirthdayNotification(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Status 100 decodes the message; other statuses post ApiError(status, 133,
                    // message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                133, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 133));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 133));
            }
        });
    }

    /**
     * Submits a new request and posts the server's SimpleMessageResponse. Errors carry 106 as the
     * second argument.
     */
    public void submitRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.submitRequest(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Status 100 decodes the message reply; other statuses are forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                106, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 106));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 106));
            }
        });
    }

    /**
     * Submits a timesheet and posts a SimpleMessageResponse. Errors carry 120 as the second
     * argument.
     */
    public void submitTimesheet(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.submitTimesheet(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Only status 100 produces the message event; anything else becomes
                    // ApiError(status, 120, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                120, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 120));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 120));
            }
        });
    }

    /**
     * Updates an expense request and posts an ApproveRejectExpenseResponseByPmModel, the same type
     * as the save and approve expense replies. Errors carry 107.
     */
    public void updateExpenseRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.updateExpenseRequest(reqParams).enqueue(new Callback<BaseResponse<ApproveRejectExpenseResponseByPmModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call,
                                   retrofit2.Response<BaseResponse<ApproveRejectExpenseResponseByPmModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ApproveRejectExpenseResponseByPmModel> responseObject = response.body();
                    // Status 100 decodes the reply; other statuses become an ApiError with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ApproveRejectExpenseResponseByPmModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ApproveRejectExpenseResponseByPmModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Adds a project's weekly status and posts a WeeklyStatusResponseModel. Errors carry 107 as
     * the second argument.
     */
    public void addProjectWeeklyStatus(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.addProjectWeeklyStatus(reqParams).enqueue(new Callback<BaseResponse<WeeklyStatusResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<WeeklyStatusResponseModel>> call,
                                   retrofit2.Response<BaseResponse<WeeklyStatusResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<WeeklyStatusResponseModel> responseObject = response.body();
                    // Status 100 decodes the model; any other status is forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(WeeklyStatusResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<WeeklyStatusResponseModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Updates an existing request and posts a SimpleMessageResponse. Errors carry 114 as the
     * second argument.
     */
    public void updateRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.updateRequest(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Only status 100 decodes the message; other statuses post ApiError(status,
                    // 114, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                114, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 114));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 114));
            }
        });
    }

    /**
     * Sends an approval or rejection of a request and posts a SimpleMessageResponse. Errors carry
     * 112 as the second argument.
     */
    public void approveRejectRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.approveRejectRequest(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Status 100 decodes the message reply; other statuses are forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                112, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 112));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 112));
            }
        });
    }

    /**
     * Updates a timesheet and posts a SimpleMessageResponse. Errors carry 123 on every path.
     */
    public void updateTimesheet(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.updateTimesheet(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();
                    // Unlike the other handlers here, this one checks for a null body before
                    // reading the status. If the converter yields null for a 200 reply, such as a
                    // body of the JSON literal null, it posts HttpError(200, 123).
                    if (responseObject != null) {
                        // With a body present, the same status-100 rule applies as elsewhere.
                        if (responseObject.getStatus() == 100) {
                            resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                        } else {
                            resultHandler.post(new ApiError(responseObject.getStatus(),
                                    123, responseObject.getErrorMessage()));
                        }
                    } else {
                        // The code passed here is the real 200, so listeners can tell an empty
                        // reply from a failed transport, which posts 0.
                        resultHandler.post(new HttpError(response.code(), 123));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 123));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 123));
            }
        });
    }

    /**
     * Records a punch and posts one EmpPunchResponse. Server rejections become ApiError and
     * transport problems become HttpError.
     */
    public void userPunch(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.userPunch(reqParams).enqueue(new Callback<BaseResponse<EmpPunchResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<EmpPunchResponse>> call,
                                   retrofit2.Response<BaseResponse<EmpPunchResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<EmpPunchResponse> responseObject = response.body();
                    // Status 100 posts the decoded punch reply; other statuses are forwarded with
                    // the server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(EmpPunchResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                101, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 102));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<EmpPunchResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 102));
            }
        });
    }

    /**
     * Cancels a request and posts a SimpleMessageResponse. Errors carry 113 as the second
     * argument.
     */
    public void cancelRequest(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.cancelRequest(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Status 100 decodes the message; other statuses post ApiError(status, 113,
                    // message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                113, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 113));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 113));
            }
        });
    }

    /**
     * Deletes a notification and posts a SimpleMessageResponse. Errors carry 135 as the second
     * argument.
     */
    public void deleteNotification(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.deleteNotification(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Only status 100 produces the message event; anything else becomes an
                    // ApiError.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                135, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 135));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 135));
            }
        });
    }

    /**
     * Deletes a timesheet and posts a SimpleMessageResponse. Errors carry 124 as the second
     * argument.
     */
    public void deleteTimesheet(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.deleteTimesheet(reqParams).enqueue(new Callback<BaseResponse<SimpleMessageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SimpleMessageResponse>> call,
                                   retrofit2.Response<BaseResponse<SimpleMessageResponse>> response) {
                if (response.code() == 200) {
                    BaseResponse<SimpleMessageResponse> responseObject = response.body();

                    // Status 100 decodes the message reply; other statuses post ApiError(status,
                    // 124, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.getResponseObject(SimpleMessageResponse.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                124, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 124));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SimpleMessageResponse>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 124));
            }
        });
    }

    /**
     * Fetches the expense list and posts one ExpenseListMainModel. The payload is decoded as a
     * single model, not through a TypeToken list. Errors carry 107.
     */
    public void getExpenseList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getExpenseList(reqParams).enqueue(new Callback<BaseResponse<ExpenseListMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ExpenseListMainModel>> call,
                                   retrofit2.Response<BaseResponse<ExpenseListMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ExpenseListMainModel> responseObject = response.body();
                    // Status 100 decodes the model; other statuses are forwarded with the server's
                    // message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ExpenseListMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ExpenseListMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches one expense's details by id and posts an ExpenseDetailsMainModel. Errors carry 107
     * as the second argument.
     */
    public void getExpenseDetailsById(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getExpenseDetailsById(reqParams).enqueue(new Callback<BaseResponse<ExpenseDetailsMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ExpenseDetailsMainModel>> call,
                                   retrofit2.Response<BaseResponse<ExpenseDetailsMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ExpenseDetailsMainModel> responseObject = response.body();
                    // Only status 100 decodes the details; any other status becomes
                    // ApiError(status, 107, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ExpenseDetailsMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ExpenseDetailsMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches travel per-diem data and posts one TravelExpenseDiemResponseModel. Errors carry 107
     * as the second argument.
     */
    public void getExpensePerDiem(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getExpensePerDiem(reqParams).enqueue(new Callback<BaseResponse<TravelExpenseDiemResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TravelExpenseDiemResponseModel>> call,
                                   retrofit2.Response<BaseResponse<TravelExpenseDiemResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<TravelExpenseDiemResponseModel> responseObject = response.body();
                    // Status 100 decodes the model; other statuses are forwarded with the server's
                    // message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(TravelExpenseDiemResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TravelExpenseDiemResponseModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches the travel approvers and posts one TravelApproverResponseMainModel. Errors carry 107
     * as the second argument.
     */
    public void getExpenseTravelProductAuthority(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getExpenseTravelProductAuthority(reqParams).enqueue(new Callback<BaseResponse<TravelApproverResponseMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TravelApproverResponseMainModel>> call,
                                   retrofit2.Response<BaseResponse<TravelApproverResponseMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<TravelApproverResponseMainModel> responseObject = response.body();
                    // Only status 100 produces the approver event; anything else becomes an
                    // ApiError.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(TravelApproverResponseMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TravelApproverResponseMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches the expense drop-down data and posts one ExpenseDropDownMainModel. Errors carry 107
     * as the second argument.
     */
    public void getExpenseDdList(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getExpenseDDList(reqParams).enqueue(new Callback<BaseResponse<ExpenseDropDownMainModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<ExpenseDropDownMainModel>> call,
                                   retrofit2.Response<BaseResponse<ExpenseDropDownMainModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<ExpenseDropDownMainModel> responseObject = response.body();
                    // Status 100 decodes the drop-down model; other statuses post ApiError(status,
                    // 107, message).
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(ExpenseDropDownMainModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ExpenseDropDownMainModel>> call, Throwable t) {
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

    /**
     * Fetches the Google API key data from the backend and posts one GoogleApiResponseModel.
     * Errors carry 107, as with the expense fetches.
     */
    public void getGoogleApiKey(final JsonObject reqParams) {
        if (restApi == null) initApi();
        restApi.getGoogleApiKey(reqParams).enqueue(new Callback<BaseResponse<GoogleApiResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<GoogleApiResponseModel>> call,
                                   retrofit2.Response<BaseResponse<GoogleApiResponseModel>> response) {
                if (response.code() == 200) {
                    BaseResponse<GoogleApiResponseModel> responseObject = response.body();
                    // Status 100 decodes the model; any other status is forwarded with the
                    // server's message.
                    if (responseObject.getStatus() == 100) {
                        resultHandler.post(responseObject.
                                getResponseObject(GoogleApiResponseModel.class));
                    } else {
                        resultHandler.post(new ApiError(responseObject.getStatus(),
                                107, responseObject.getErrorMessage()));
                    }
                } else {
                    // A non-200 reply passes its HTTP code on, e.g. 403 gives HttpError(403, 107).
                    resultHandler.post(new HttpError(response.code(), 107));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GoogleApiResponseModel>> call, Throwable t) {
                // No response exists on this path, so 0 is posted as the code, the same as in
                // every other onFailure in this class.
                resultHandler.post(new HttpError(0, 107));
            }
        });
    }

}
