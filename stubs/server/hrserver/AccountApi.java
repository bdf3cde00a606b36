package hrserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.Employee;
import hrserver.Store.Notification;

/** Authentication/* (login, dashboard) and AppNotification/* of the HR server replacement. */
final class AccountApi implements Api.Family {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("Authentication/UserLogin", this::login);
        routes.put("Authentication/GetDashboardDetails", this::dashboard);
        routes.put("AppNotification/GetNotificationListByEmployee", this::notifications);
        routes.put("AppNotification/DeleteNotification", this::deleteNotification);
        routes.put("AppNotification/SendPushNotification", this::sendNotification);
        routes.put("AppNotification/GetBirthDayMediaList", c -> store.seed.birthdayMedia);
    }

    private Object login(Call c) {
        String user = c.str("UserName"), password = c.str("Password"), type = c.str("AuthenticationType");
        if (user.isEmpty() || password.isEmpty()) throw new Fail("Please enter user name and password.");
        if (!type.isEmpty() && !type.equalsIgnoreCase(store.seed.company.authenticationType))
            throw new Fail("This login type is not enabled for your company.");
        Employee e = store.employees.values().stream().filter(x -> x.userName.equalsIgnoreCase(user)
                || x.empCode.equalsIgnoreCase(user) || x.email.equalsIgnoreCase(user)).findFirst().orElse(null);
        if (e == null || !e.password.equals(password)) throw new Fail("Invalid user name or password.");
        if (!"Active".equals(e.status)) throw new Fail("Your account is not active.");
        if (!c.str("DeviceId").isEmpty()) e.deviceRegistered = true;
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, e.id);
        Map<String, Object> profile = Api.obj("EmpID", e.id, "FirstName", e.firstName, "MiddleName", e.middleName,
                "LastName", e.lastName, "EmpCode", e.empCode, "Email", e.email, "ContactNumber", e.contactNumber,
                "Reporting", e.reportingId == 0 ? "" : store.employee(e.reportingId).name(), "Level", e.level,
                "Designation", e.designation, "Status", e.status, "JoinDate", e.joinDate, "BirthDate", e.birthDate,
                "BloodGroup", e.bloodGroup, "EmployeePhoto", e.photo, "LastFreezingDate", Store.d(store.freezingDate()),
                "AuthorizationToken", token);
        profile.putAll(dashboardOf(e));
        return profile;
    }

    private Object dashboard(Call c) {
        return dashboardOf(store.viewable(c.caller, c.empId("EmpId")));
    }

    private Map<String, Object> dashboardOf(Employee e) {
        List<Object> policies = new ArrayList<>();
        for (Store.LeaveCategory cat : store.seed.leaveCategories)
            if (!cat.unpaid)
                policies.add(Api.obj("DisplayID", cat.name, "Display", 1,
                        "ActualLeaveBalance", Store.amount(e.balances.getOrDefault(String.valueOf(cat.id), 0.0)),
                        "ClosingBalance", Store.amount(store.available(e, cat.id, 0)), "IsLeave", 1));
        policies.add(Api.obj("DisplayID", "Pending Requests", "Display", 0, "ActualLeaveBalance", "0.00",
                "ClosingBalance", Store.amount(store.pendingApprovals(e)), "IsLeave", 0));
        policies.add(Api.obj("DisplayID", "Pending Timesheet", "Display", 0, "ActualLeaveBalance", "0.00",
                "ClosingBalance", Store.amount(store.pendingTimesheetDates(e.id, "").size()), "IsLeave", 0));

        // colleagues whose birthday falls within the coming three months, soonest first
        LocalDate today = Store.today();
        List<Object[]> upcoming = new ArrayList<>();
        for (Employee x : store.employees.values()) {
            MonthDay md = MonthDay.from(Store.date(x.birthDate));
            LocalDate next = md.atYear(today.getYear());
            if (next.isBefore(today)) next = md.atYear(today.getYear() + 1);
            if (!next.isAfter(today.plusDays(92))) upcoming.add(new Object[]{next, x});
        }
        upcoming.sort(Comparator.comparing(o -> (LocalDate) o[0]));
        List<Object> birthdays = new ArrayList<>();
        for (Object[] o : upcoming) {
            Employee x = (Employee) o[1];
            birthdays.add(Api.obj("EmpID", x.id, "EmployeeName", x.name(), "EmployeePhoto", x.photo,
                    "CurrentYearBirthDate", Store.d((LocalDate) o[0]), "IsAppInstalled", x.deviceRegistered ? 1 : 0));
        }

        long officeDays = 0, officeMinutes = 0, sheetDays = 0, sheetMinutes = 0;
        for (LocalDate d = store.freezingDate().plusDays(1); !d.isAfter(today); d = d.plusDays(1)) {
            long worked = store.workedMinutes(e.id, d), logged = store.loggedMinutes(e.id, d, false);
            if (worked > 0) { officeDays++; officeMinutes += worked; }
            if (logged > 0) { sheetDays++; sheetMinutes += logged; }
        }
        return Api.obj("objMenuRights", e.rights, "lstPolicyComponents", policies, "lstEmployeeBirthDay", birthdays,
                "AvgOfficeHrs", Store.hm(officeDays == 0 ? 0 : officeMinutes / officeDays),
                "AvgTimeSheetHrs", Store.hm(sheetDays == 0 ? 0 : sheetMinutes / sheetDays));
    }

    private Object notifications(Call c) {
        Employee e = store.employee(c.empId("EmpId"));
        if (e.id != c.caller.id) throw new Fail("You can only read your own notifications.");
        List<Notification> list = new ArrayList<>();
        for (Notification n : store.notifications.values()) if (n.receiverId == e.id) list.add(n);
        list.sort(Comparator.comparing((Notification n) -> LocalDateTime.parse(n.created, Store.DT)).thenComparing(n -> n.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Notification n : list) {
            Employee sender = store.employee(n.senderId);
            rows.add(Api.obj("AppNotificationId", n.id, "NotificationType", n.type, "SenderEmpId", sender.id,
                    "SenderEmpName", sender.name(), "SenderImagePath", sender.photo, "ReceiverEmpId", n.receiverId,
                    "NotificationTitle", n.title, "Message", n.message, "NotificationMediaPath", n.mediaPath,
                    "NotificationMediaType", n.mediaPath.isEmpty() ? 0 : 1, "ParentAppNotificationId", n.parentId,
                    "CreatedDate", n.created, "IsReplied", n.replied, "ReplayedDateTime", n.repliedAt));
        }
        return rows;
    }

    private Object deleteNotification(Call c) {
        Notification n = store.notifications.get(c.num("AppNotificationId"));
        if (n == null || n.receiverId != c.caller.id) throw new Fail("Notification not found.");
        store.notifications.remove(n.id);
        return Api.message("Notification deleted successfully.");
    }

    private Object sendNotification(Call c) {
        if (c.empId("SenderEmpId") != c.caller.id) throw new Fail("Notifications can only be sent in your own name.");
        Employee receiver = store.employee(c.num("ReceiverEmpId"));
        int type = c.num("NotificationType");
        if (type != 1 && type != 3) throw new Fail("Unknown notification type.");
        if (c.str("Message").isEmpty()) throw new Fail("Please enter a message.");
        Notification parent = null;
        if (type == 3) {
            parent = store.notifications.get(c.num("ParentAppNotificationId"));
            if (parent == null || parent.receiverId != c.caller.id) throw new Fail("The notification you answer was not found.");
        }
        if (!receiver.deviceRegistered) return Api.message("Receiver have no smartphone");
        String now = LocalDateTime.now().format(Store.DT);
        Notification n = new Notification();
        n.id = store.newId();
        n.senderId = c.caller.id;
        n.receiverId = receiver.id;
        n.type = type;
        n.title = type == 3 ? "Thank you" : "Wishes from " + c.caller.firstName;
        n.message = c.str("Message");
        n.mediaPath = c.str("NotificationMediaPath");
        n.parentId = parent == null ? 0 : parent.id;
        n.created = now;
        store.notifications.put(n.id, n);
        if (parent != null) {
            parent.replied = true;
            parent.repliedAt = now;
        }
        return Api.message("Notification sent to " + receiver.name() + ".");
    }
}
