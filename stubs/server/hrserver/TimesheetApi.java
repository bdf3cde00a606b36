/*
 * Registers the Timesheet/ and Request/ routes for timesheet entries, project tasks, project
 * access requests and the project manager and sales dashboards, all reading and writing the shared
 * Store. Most handlers first check the caller, either through self (own records only),
 * store.viewable, or a project-manager test. They report bad input by throwing Api.Fail.
 */
package hrserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.AccessRequest;
import hrserver.Store.Employee;
import hrserver.Store.Milestone;
import hrserver.Store.Project;
import hrserver.Store.Task;
import hrserver.Store.Timesheet;

/**
 * Timesheet/* (entries, tasks, project access) and the project dashboards under Request/ of the
 * HR server replacement.
 */
final class TimesheetApi implements Api.Family {

    private static final String[] PROJECT_LISTS = {"AssignedPinPending", "Assigned_PIN_Pending_Project_List",
            "OnGoing", "On_Going_Project_List", "OnHold", "On_Hold_Project_List",
            "CustomerSignOffPending", "Customer_SignOff_Pending_Project_List", "OutstandingPayments", "Outstading_Payments_Project_List",
            "PaymentDone", "Payment_Done_Project_List", "Completed", "Completed_Project_List"};
    private static final String[] SALES_LISTS = {"PendingInvoiceList", "CustomerSignoffPendingList", "SalesNewPinPendingApprovalList",
            "ApprovedButDeliveryProgressList", "DeliveryDoneInvoicePaymentPendingResultList", "ClosedPINList",
            "PendingInvoiceAtAccountList", "GeneratedInvoiceByAccountList"};

    private final Store store;

    TimesheetApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("Timesheet/GetTimesheetEntries", this::entries);
        routes.put("Timesheet/GetTimesheetPendingDates", this::pendingDates);
        routes.put("Timesheet/GetDataForFillTimesheet", this::fillData);
        routes.put("Timesheet/GetTaskListsByProject", this::tasksOfProject);
        routes.put("Timesheet/GetHoursDetailForTimesheet", this::hours);
        routes.put("Timesheet/GetTimesheetDetails", c -> entry(visibleEntry(c)));
        routes.put("Timesheet/SubmitTimesheet", c -> save(c, false));
        routes.put("Timesheet/UpdateTimesheet", c -> save(c, true));
        routes.put("Timesheet/DeleteTimesheet", this::delete);
        routes.put("Timesheet/GetActiveProjects", c -> activeProjects(self(c, "EmpId")));
        routes.put("Timesheet/GetFavoriteWorkEvent", c -> workEvents());
        routes.put("Timesheet/ProjectRequestAccessDDList", this::accessLists);
        routes.put("Timesheet/SubmitProjectAccessRequest", this::submitAccess);
        routes.put("Timesheet/ApproveProjetcAccessRequestDetails", c -> decideAccess(c, true));
        routes.put("Timesheet/RejectProjetcAccessRequestDetails", c -> decideAccess(c, false));
        routes.put("Request/GetProjectDetailsForDashboard", this::projectDashboard);
        routes.put("Request/SetProjectWeeklyStatus", this::weeklyStatus);
        routes.put("Request/GetMyBookingsAndBillings", this::bookings);
    }

    private Employee self(Call c, String key) {
        Employee e = store.employee(c.empId(key));
        if (e.id != c.caller.id) throw new Fail("You can only work on your own timesheets and projects.");
        return e;
    }

    // ---- building blocks ----

    private List<Object> activeProjects(Employee e) {
        List<Object> rows = new ArrayList<>();
        for (Project p : store.projectsOf(e.id))
            rows.add(Api.obj("ProjectID", p.id, "ProName", p.name, "TemplateID", p.templateId, "ProjectManagerID", p.pmId,
                    "ProjectManagerName", store.employee(p.pmId).name(), "EmpDefaultProject", p.defaultFor.contains(e.id),
                    "IsProjectMilestone", p.isMilestone));
        return rows;
    }

    private List<Object> workEvents() {
        List<Object> rows = new ArrayList<>();
        for (Store.Named w : store.seed.workEvents) rows.add(Api.obj("WorkEventId", w.id, "WorkEventName", w.name));
        return rows;
    }

    private long taskMinutes(int wbsId) {
        return store.timesheets.values().stream().filter(t -> t.wbsId == wbsId).mapToLong(t -> t.minutes).sum();
    }

    private long projectMinutes(int projectId, LocalDate onlyDay) {
        return store.timesheets.values().stream().filter(t -> t.projectId == projectId && (onlyDay == null || t.date.equals(onlyDay)))
                .mapToLong(t -> t.minutes).sum();
    }

    private List<Object> tasks(Project p) {
        List<Object> rows = new ArrayList<>();
        for (Task t : p.tasks) {
            long children = p.tasks.stream().filter(x -> x.parentId == t.id).count();
            int logged = (int) (taskMinutes(t.id) / 60);
            int percent = t.estimatedHours == 0 ? 0 : Math.min(100, logged * 100 / t.estimatedHours);
            String parent = p.tasks.stream().filter(x -> x.id == t.parentId).map(x -> x.name).findFirst().orElse("");
            Employee assignee = store.employees.get(t.assigneeId);
            rows.add(Api.obj("WBSId", t.id, "WBSName", t.name, "ParentId", t.parentId, "ChildCount", (int) children,
                    "TimesheetHours", logged, "PercentageCompleted", percent, "RemainingHours", Math.max(0, t.estimatedHours - logged),
                    "EstimatedHours", t.estimatedHours, "Assignee", assignee == null ? "" : assignee.name(), "DueDate", "",
                    "EstimatedStartDate", "", "EstimatedEndDate", "", "TaskStatusId", percent == 0 ? 1 : percent < 100 ? 2 : 3,
                    "TaskStatusName", percent == 0 ? "Not Started" : percent < 100 ? "In Progress" : "Completed", "WBSParentName", parent));
        }
        return rows;
    }

    private boolean spans(Milestone m, LocalDate day) {
        LocalDate today = Store.today();
        return !m.completed && !day.isBefore(today.plusDays(m.fromDays)) && !day.isAfter(today.plusDays(m.toDays));
    }

    private Map<String, Object> milestone(Project p, Milestone m, int empId) {
        LocalDate today = Store.today();
        return Api.obj("MilestoneID", m.id, "ProjectMilestoneID", m.id, "MilestoneName", m.name, "ProjectID", p.id,
                "ProjectName", p.name, "ExpectedStartDate", today.plusDays(m.fromDays).atStartOfDay().format(Store.ISO),
                "ExpectedEndDate", today.plusDays(m.toDays).atStartOfDay().format(Store.ISO), "IsCompleted", m.completed,
                "IsDeleted", false, "CreatedBy", p.pmId, "CreatedDate", Store.d(today.plusDays(m.fromDays)), "empID", empId);
    }

    private String[] officeAndRemaining(int empId, LocalDate day, int excludeEntry) {
        long worked = store.workedMinutes(empId, day);
        if (worked == 0) return new String[]{"N/A", "N/A"};
        long logged = store.timesheets.values().stream().filter(t -> t.empId == empId && t.date.equals(day) && t.id != excludeEntry)
                .mapToLong(t -> t.minutes).sum();
        return new String[]{Store.hm(worked), Store.hm(Math.max(0, worked - logged))};
    }

    private Map<String, Object> entry(Timesheet t) {
        Project p = store.project(t.projectId);
        String task = p.tasks.stream().filter(x -> x.id == t.wbsId).map(x -> x.name).findFirst().orElse("");
        String event = store.seed.workEvents.stream().filter(x -> x.id == t.workEventId).map(x -> x.name).findFirst().orElse("");
        String ms = p.milestones.stream().filter(x -> x.id == t.milestoneId).map(x -> x.name).findFirst().orElse("");
        String[] hours = officeAndRemaining(t.empId, t.date, 0);
        return Api.obj("dataEntryID", t.id, "EmpID", t.empId, "WorkDate", Store.d(t.date), "Minutes", t.minutes,
                "WorkHours", Store.hm(t.minutes), "ProjectID", p.id, "ProjectName", p.name, "TemplateId", t.templateId,
                "WBSID", t.wbsId, "WBSName", task, "WorkEventID", t.workEventId, "WEName", event, "WorkDesc", t.description,
                "MilestoneID", t.milestoneId, "MilestoneName", ms, "IsTimesheetApproved", t.approved, "RMComment", t.rmComment,
                "ActionBy", t.actionBy, "IsEdit", t.approved != 1, "IsDelete", t.approved != 1, "IsBillableHours", t.billable,
                "IsWorkFromHome", t.wfh, "PercentageCompleted", t.percentage,
                "DataEntryStatus", t.approved == 1 ? "Approved" : t.approved == 2 ? "Rejected" : "Pending",
                "IsApprovedDataEntry", t.approved == 1, "IsRejectedDataEntry", t.approved == 2, "IsHoliday", !store.working(t.date),
                "Remarks", t.remarks, "OfficeHours", hours[0], "RemainingHours", hours[1]);
    }

    // ---- timesheets ----

    private Object entries(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        int projectId = c.num("ProjectId");
        List<Timesheet> list = new ArrayList<>();
        for (Timesheet t : store.timesheets.values())
            if (t.empId == e.id && Store.inMonth(t.date, c.str("Month")) && (projectId == 0 || t.projectId == projectId)) list.add(t);
        list.sort(Comparator.comparing((Timesheet t) -> t.date).thenComparing(t -> t.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Timesheet t : list) rows.add(entry(t));
        return rows;
    }

    private Object pendingDates(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        List<Object> rows = new ArrayList<>();
        for (LocalDate d : store.pendingTimesheetDates(e.id, c.str("Month")))
            rows.add(Api.obj("AttendanceDate", Store.d(d), "IsTimesheetRequired", 1, "TimesheetHours", Store.hm(store.workedMinutes(e.id, d))));
        return rows;
    }

    private Object fillData(Call c) {
        Employee e = self(c, "EmpId");
        // the older entry form asks without a date: the data of today
        LocalDate day = c.str("AttendanceDate").isEmpty() ? Store.today() : Store.date(c.str("AttendanceDate"));
        List<Project> projects = store.projectsOf(e.id);
        Project first = projects.stream().filter(p -> p.defaultFor.contains(e.id)).findFirst().orElse(projects.isEmpty() ? null : projects.get(0));
        List<Object> milestones = new ArrayList<>();
        for (Project p : projects) for (Milestone m : p.milestones) if (!m.completed) milestones.add(milestone(p, m, e.id));
        String[] hours = officeAndRemaining(e.id, day, 0);
        return Api.obj("Date", Store.d(day), "OfficeHours", hours[0], "RemainingHours", hours[1],
                "lstProjectList", activeProjects(e), "lstTaskList", first == null ? new ArrayList<>() : tasks(first),
                "lstFavoriteWorkEvent", workEvents(), "lstMileStoneDetails", milestones);
    }

    private Project ownProject(Employee e, int projectId) {
        return store.projectsOf(e.id).stream().filter(p -> p.id == projectId).findFirst()
                .orElseThrow(() -> new Fail("You are not assigned to this project."));
    }

    private Object tasksOfProject(Call c) {
        Employee e = self(c, "EmpId");
        return tasks(ownProject(e, c.num("ProjectId")));
    }

    private Object hours(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        String[] hours = officeAndRemaining(e.id, Store.date(c.str("AttendanceDate")), 0);
        return Api.obj("OfficeHours", hours[0], "RemainingHours", hours[1]);
    }

    private Timesheet visibleEntry(Call c) {
        Timesheet t = store.timesheets.get(c.num("DataEntryId"));
        if (t == null) throw new Fail("Timesheet entry not found.");
        if (t.empId != c.caller.id && store.project(t.projectId).pmId != c.caller.id && !store.managesSomeone(c.caller, t.empId))
            throw new Fail("Timesheet entry not found.");
        return t;
    }

    private Object save(Call c, boolean update) {
        Employee e = self(c, "EmpId");
        Timesheet old = null;
        if (update) {
            old = store.timesheets.get(c.num("DataentryId"));
            if (old == null || old.empId != e.id) throw new Fail("Timesheet entry not found.");
            if (old.approved == 1) throw new Fail("An approved timesheet entry cannot be changed.");
        }
        Timesheet t = new Timesheet();
        t.id = old == null ? store.newId() : old.id;
        t.empId = e.id;
        t.date = Store.date(c.str("WorkDate"));
        store.requireOpen(t.date);
        if (t.date.isAfter(Store.today())) throw new Fail("Timesheets cannot be filled for a future date.");
        t.minutes = c.num("Minutes");
        if (t.minutes <= 0) throw new Fail("Please enter the time spent.");
        Project p = ownProject(e, c.num("ProjectId"));
        t.projectId = p.id;
        t.templateId = p.templateId;
        t.wbsId = c.num("WbsId");
        if (t.wbsId == 0 && !p.tasks.isEmpty()) throw new Fail("Please select a task.");
        if (t.wbsId != 0 && p.tasks.stream().noneMatch(x -> x.id == t.wbsId)) throw new Fail("Please select a task of " + p.name + ".");
        t.milestoneId = c.num("ProjectMileStoneID");
        if (t.milestoneId != 0 && p.milestones.stream().noneMatch(m -> m.id == t.milestoneId)) throw new Fail("Please select a milestone of " + p.name + ".");
        if (t.milestoneId == 0 && p.isMilestone == 1 && p.milestones.stream().anyMatch(m -> spans(m, t.date)))
            throw new Fail("Please select a milestone.");
        t.description = c.str("WorkDesc");
        if (t.description.isEmpty()) throw new Fail("Please enter the work description.");
        long sameDay = store.timesheets.values().stream().filter(x -> x.empId == e.id && x.date.equals(t.date) && x.id != t.id)
                .mapToLong(x -> x.minutes).sum();
        if (sameDay + t.minutes > 24 * 60) throw new Fail("More than 24 hours cannot be logged on one day.");
        t.billable = c.bool("ReflectInClientTimesheet");
        t.wfh = c.bool("IsWorkFromHome");
        t.workEventId = c.num("WorkEventId");
        t.percentage = c.num("PercentageCompleted");
        t.remarks = c.str("Remarks");
        store.timesheets.put(t.id, t);
        return Api.message(update ? "Timesheet updated successfully." : "Timesheet submitted successfully.");
    }

    private Object delete(Call c) {
        Timesheet t = store.timesheets.get(c.num("DataEntryId"));
        if (t == null || t.empId != c.caller.id) throw new Fail("Timesheet entry not found.");
        if (t.approved == 1) throw new Fail("An approved timesheet entry cannot be deleted.");
        store.timesheets.remove(t.id);
        return Api.message("Timesheet deleted successfully.");
    }

    // ---- project access ----

    private Object accessLists(Call c) {
        self(c, "EmpId");
        List<Object> projects = new ArrayList<>(), managers = new ArrayList<>(), roles = new ArrayList<>();
        Map<Integer, Employee> pms = new LinkedHashMap<>();
        for (Project p : store.seed.projects)
            if (!"Completed".equals(p.status)) {
                Employee pm = store.employee(p.pmId);
                pms.put(pm.id, pm);
                projects.add(Api.obj("ID", p.id, "Name", p.name, "IsSelected", false, "ProjManagerID", pm.id, "ProjManagername", pm.name()));
            }
        for (Employee pm : pms.values()) managers.add(Api.obj("ID", pm.id, "Name", pm.name(), "IsSelected", false));
        for (Store.Named r : store.seed.roles) roles.add(Api.obj("ID", r.id, "Name", r.name, "IsSelected", false));
        return Api.obj("ProjectList", projects, "ProjectManagerList", managers, "RoleList", roles);
    }

    private Object submitAccess(Call c) {
        Employee e = self(c, c.has("EmpID") ? "EmpID" : "LoginEmployeeID");
        Employee pm = store.employees.get(c.num("PMID"));
        if (pm == null || store.seed.projects.stream().noneMatch(p -> p.pmId == pm.id)) throw new Fail("Please select a project manager.");
        String name = c.str("ProjectName");
        if (name.isEmpty()) throw new Fail("Please enter the project name.");
        Project known = store.seed.projects.stream().filter(p -> p.pmId == pm.id && p.name.equalsIgnoreCase(name)).findFirst().orElse(null);
        if (known != null && known.members.contains(e.id)) throw new Fail("You are already a member of " + known.name + ".");
        LocalDate start = Store.date(c.str("StartDate")), end = Store.date(c.str("EndDate"));
        if (end.isBefore(start)) throw new Fail("The end date must not be before the start date.");
        int utilization = c.num("Utilization");
        if (utilization < 1 || utilization > 100) throw new Fail("Utilization must be between 1 and 100.");
        for (AccessRequest a : store.accessRequests.values())
            if (a.empId == e.id && a.pmId == pm.id && a.projectName.equalsIgnoreCase(name) && "Pending".equals(a.status))
                throw new Fail("An access request for " + name + " is already pending.");
        AccessRequest a = new AccessRequest();
        a.id = store.newId();
        a.empId = e.id;
        a.pmId = pm.id;
        a.projectId = known == null ? 0 : known.id;
        a.projectName = name;
        a.start = Store.d(start);
        a.end = Store.d(end);
        a.utilization = utilization;
        a.created = Store.today();
        store.accessRequests.put(a.id, a);
        return Api.message("Project access request sent to " + pm.name() + ".");
    }

    private Object decideAccess(Call c, boolean approve) {
        AccessRequest a = store.accessRequests.get(c.num("ProjectAccessRequestDetailsID"));
        if (a == null) throw new Fail("Project access request not found.");
        if (a.pmId != c.caller.id || c.num("PMId") != 0 && c.num("PMId") != c.caller.id) throw new Fail("You are not the manager for this request.");
        if (!"Pending".equals(a.status)) throw new Fail("This request is not pending any more.");
        Employee e = store.employee(a.empId);
        if (!approve) {
            if (c.str("RejectionComment").isEmpty()) throw new Fail("Please enter the reason for rejection.");
            a.status = "Rejected";
            a.comment = c.str("RejectionComment");
            return Api.message("Project access request of " + e.name() + " rejected.");
        }
        int projectId = c.num("ProjectID") != 0 ? c.num("ProjectID") : a.projectId;
        Project p = store.seed.projects.stream().filter(x -> x.id == projectId && x.pmId == c.caller.id).findFirst()
                .orElseThrow(() -> new Fail("Please select one of your projects."));
        if (!c.str("StartDate").isEmpty()) a.start = Store.d(Store.date(c.str("StartDate")));
        if (!c.str("EndDate").isEmpty()) a.end = Store.d(Store.date(c.str("EndDate")));
        if (c.num("Utilization") > 0) a.utilization = c.num("Utilization");
        a.roleId = c.num("RoleID");
        a.projectId = p.id;
        a.status = "Approved";
        if (!p.members.contains(e.id)) p.members.add(e.id);
        return Api.message(e.name() + " now has access to " + p.name + ".");
    }

    // ---- project and sales dashboards ----

    private Object projectDashboard(Call c) {
        Employee pm = self(c, "EmpId");
        Map<String, Object> lists = new LinkedHashMap<>();
        for (int i = 1; i < PROJECT_LISTS.length; i += 2) lists.put(PROJECT_LISTS[i], new ArrayList<>());
        LocalDate yesterday = Store.today().minusDays(1);
        for (Project p : store.seed.projects) {
            if (p.pmId != pm.id) continue;
            String list = null;
            for (int i = 0; i < PROJECT_LISTS.length; i += 2) if (PROJECT_LISTS[i].equals(p.status)) list = PROJECT_LISTS[i + 1];
            if (list == null) continue;
            Milestone current = p.milestones.stream().filter(m -> !m.completed).findFirst().orElse(null);
            Employee sales = store.employees.get(p.salesPersonId);
            @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) lists.get(list);
            rows.add(Api.obj("ProjectID", p.id, "ProjectName", p.name, "Client", p.client, "ClientID", p.clientId, "PIN", p.pin,
                    "ProjectType", p.type, "SalesPerson", sales == null ? "" : sales.name(), "SalesPersonId", p.salesPersonId,
                    "TotalResource", p.members.size(), "AccountStatus", "Completed".equals(p.status) ? 0 : 1, "Revenue", p.revenue,
                    "YesterdayHrs", projectMinutes(p.id, yesterday) / 60.0, "TotalTimesheetHrs", projectMinutes(p.id, null) / 60.0,
                    "mTotalHrs", projectMinutes(p.id, null) / 60.0,
                    "QuarterReview", "", "Status", p.status, "WeeklyStatus", p.weeklyStatus, "LastActivity", p.lastActivity,
                    "Reason", p.reason == null ? "" : p.reason, "InvoiceAmount", p.invoiceAmount,
                    "MilestoneName", current == null ? "" : current.name,
                    "MileStoneCompletionDate", current == null ? "" : Store.d(Store.today().plusDays(current.toDays)), "CreatedDate", ""));
        }
        List<Object> pending = new ArrayList<>();
        // a request names no role: it asks for the company's first project role, which the accept dialog shows
        int defaultRole = store.seed.roles.isEmpty() ? 0 : store.seed.roles.get(0).id;
        for (AccessRequest a : store.accessRequests.values())
            if (a.pmId == pm.id && "Pending".equals(a.status))
                pending.add(Api.obj("ProjectAccessRequestDetailsID", a.id, "EmpID", a.empId, "EmployeeName", store.employee(a.empId).name(),
                        "PMid", a.pmId, "roleID", a.roleId != 0 ? a.roleId : defaultRole, "ProjectName", a.projectName, "StartDate", a.start, "EndDate", a.end,
                        "Utilization", a.utilization, "CreatedDate", Store.d(a.created), "Comment", a.comment));
        lists.put("Pending_ProjectAccessRequestList_Details", pending);
        return lists;
    }

    private Object weeklyStatus(Call c) {
        Employee pm = self(c, "EmpId");
        Project p = store.project(c.num("ProjectId"));
        if (p.pmId != pm.id) throw new Fail("You are not the manager of " + p.name + ".");
        if (c.str("WeeklyStatus").isEmpty()) throw new Fail("Please enter the weekly status.");
        p.weeklyStatus = c.str("WeeklyStatus");
        p.lastActivity = Store.d(Store.today());
        return Api.message("Weekly status saved for " + p.name + ".");
    }

    private Object bookings(Call c) {
        Employee me = self(c, "EmpId");
        Map<String, Object> lists = new LinkedHashMap<>();
        for (String name : SALES_LISTS) lists.put(name, new ArrayList<>());
        for (Store.Booking b : store.seed.bookings) {
            Project p = store.project(b.projectId);
            if (p.salesPersonId != me.id && p.pmId != me.id) continue;
            String pmName = store.employee(p.pmId).name();
            String invoiceDate = b.invoiceDaysAgo == 0 ? "" : Store.d(Store.today().minusDays(b.invoiceDaysAgo));
            @SuppressWarnings("unchecked") List<Object> rows = (List<Object>) lists.get(b.stage);
            if (rows == null) continue;
            rows.add(Api.obj("ProjectID", p.id, "Client", p.client, "ClientID", p.clientId, "PIN", p.pin, "ProjectName", p.name,
                    "Project", p.name, "ProjectIncharge", pmName, "PMAssigned", pmName, "ProjectType", p.type,
                    "HoursLogged", projectMinutes(p.id, null) / 60.0, "HrstoBeBilled", b.hoursToBeBilled, "InvoiceRaisedUSD", b.amount,
                    "InvoiceDate", invoiceDate, "Amount", b.amount, "Milestone", b.milestone, "MilestoneCompletionDate", invoiceDate,
                    "CreatedDate", invoiceDate, "SupervisorApprovalStatus", "Approved", "PMApprovalStatus", "Approved",
                    "LegalApprovalStatus", "ClosedPINList".equals(b.stage) ? "Approved" : "Pending",
                    "PrimaryContEmail", "accounts@" + p.client.toLowerCase().replaceAll("[^a-z]", "") + ".example"));
        }
        return lists;
    }
}
