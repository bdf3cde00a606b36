/*
 * Holds the server's in-memory state: a JSON seed is read with Gson, and the seed's punches,
 * timesheets and notifications, given as days before today, are turned into dated records when the
 * store is built. Every new record takes its id from one shared counter, so the first id is 1001.
 * The shared rules built on this state are date parsing, week-offs and holidays matched by month
 * and day, the freezing date, attendance day rows built from punches, approved requests and
 * timesheets, and leave charging from balances less pending requests, with any shortfall put on
 * the first unpaid category.
 */
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The in-memory state of the HR server replacement: the seed (stubs/seed.json) plus everything the
 * calls write, and the rules the endpoint families share (calendar, punches, attendance, leave).
 */
final class Store {

    // ---- seed model (field names are the seed's keys) ----

    static final class Seed {
        Company company;
        List<LeaveCategory> leaveCategories;
        List<RequestType> requestTypes;
        List<Employee> employees;
        List<Holiday> holidays;
        List<Project> projects;
        List<Named> workEvents;
        List<Named> roles;
        List<Booking> bookings;
        List<SeedPunch> punches;
        List<SeedTimesheet> timesheets;
        List<SeedNotification> notifications;
        List<String> birthdayMedia;
        ExpenseMaster expense;
    }

    static final class Company {
        String code, id, name, authenticationType, googleKey;
        /** The service version the directory lists for the company; null: the app's own. */
        String serviceVersion;
        Map<String, Boolean> modules;
        List<String> weekOffs;
        int openMonths, workDayMinutes, financialYearStartMonth;
    }

    static final class LeaveCategory {
        int id, sortOrder;
        String name, code;
        boolean unpaid;
    }

    static final class RequestType {
        int id, leaveCategoryId;
        String name, code, kind;
        boolean hrApproval, hidden;
    }

    static final class Employee {
        int id, reportingId;
        String userName, password, empCode, firstName, middleName, lastName, email, contactNumber, level, designation,
                department, status, joinDate, birthDate, bloodGroup, photo, address;
        boolean deviceRegistered;
        Map<String, Boolean> rights;
        Map<String, Double> balances;
        String pan, pf, aadhar, bank, bankAccount, branch, policyName;
        long uan;
        List<Amount> earnings, deductions;

        String name() {
            return (firstName + " " + lastName).trim();
        }

        boolean right(String key) {
            return rights != null && Boolean.TRUE.equals(rights.get(key));
        }

        LocalDate joined() {
            return date(joinDate);
        }
    }

    static final class Amount {
        String name;
        int amount;
    }

    static final class Holiday {
        String date, name;
    }

    static final class Project {
        int id, clientId, pmId, salesPersonId, templateId, isMilestone;
        String name, code, client, pin, type, status, reason;
        double revenue, invoiceAmount;
        List<Integer> members, defaultFor;
        List<Task> tasks;
        List<Milestone> milestones;
        String weeklyStatus = "";
        String lastActivity = "";
    }

    static final class Task {
        int id, parentId, estimatedHours, assigneeId;
        String name;
    }

    static final class Milestone {
        int id, fromDays, toDays;
        String name;
        boolean completed;
    }

    static final class Named {
        int id;
        String name;
        List<Integer> approverIds;
    }

    static final class Booking {
        int projectId, invoiceDaysAgo;
        String stage, milestone, amount;
        double hoursToBeBilled;
    }

    static final class SeedPunch {
        int empId, daysAgo;
        String in, out;
    }

    static final class SeedTimesheet {
        int empId, daysAgo, projectId, wbsId, workEventId, minutes, approved;
        String description;
        boolean billable;
    }

    static final class SeedNotification {
        int receiverId, senderId, type, daysAgo;
        String title, message, mediaPath;
    }

    static final class ExpenseMaster {
        List<Named> purchaseTypes, requestFor, purchaseFor, paymentFrequencies, clients, purposes, tripTypes, statuses;
        List<PerDiem> perDiem;
    }

    static final class PerDiem {
        int id, amount;
        String city, currency;
    }

    // ---- state written by the calls ----

    static final class Punch {
        int id, empId;
        LocalDateTime in, out;
        double latitude, longitude;
    }

    static final class Charge {
        final int categoryId;
        final double days;

        Charge(int categoryId, double days) {
            this.categoryId = categoryId;
            this.days = days;
        }
    }

    static final int PENDING = 1, PENDING_HR = 2, CANCELLED = 4, APPROVED = 5, REJECTED = 6;

    static final class Request {
        int id, empId, typeId, applyToId, halfDayType, minutes, projectId, leaveCategoryId, status;
        String fromText, toText, reason, address, contact, document = "", rejection = "";
        LocalDate from, to, applied;
        boolean halfDay, wfh;
        List<Punch> punches = new ArrayList<>();
        List<Charge> charges = new ArrayList<>();
    }

    static final class Timesheet {
        int id, empId, projectId, wbsId, workEventId, milestoneId, minutes, approved, percentage, templateId;
        LocalDate date;
        String description, remarks = "", rmComment = "", actionBy = "";
        boolean billable, wfh;
    }

    static final class AccessRequest {
        int id, empId, pmId, projectId, utilization, roleId;
        String projectName, start, end, status = "Pending", comment = "";
        LocalDate created;
    }

    static final class Expense {
        int id, createdBy, approverId, typeId, status, projectId, clientId, productId, tripTypeId, requestForEmpId, purchaseForTypeId;
        String type, purchaseForType, reimbursed, empRemarks, approverRemarks = "";
        LocalDateTime created;
        List<JsonObject> rows = new ArrayList<>();

        boolean travel() {
            return typeId == 3;
        }
    }

    static final class Notification {
        int id, receiverId, senderId, type, parentId;
        String title, message, mediaPath, created, repliedAt = "";
        boolean replied;
    }

    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter D_IN = DateTimeFormatter.ofPattern("M/d/yyyy");
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter PUNCH = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    final Seed seed;
    final Map<Integer, Employee> employees = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Punch> punches = new ArrayList<>();
    final Map<Integer, Request> requests = new LinkedHashMap<>();
    final Map<Integer, Timesheet> timesheets = new LinkedHashMap<>();
    final Map<Integer, AccessRequest> accessRequests = new LinkedHashMap<>();
    final Map<Integer, Expense> expenses = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    /** Uploaded request documents, by path under the image URL. */
    final Map<String, byte[]> documents = new HashMap<>();
    final Path payslipDir;
    private int nextId = 1000;

    Store(Path seedFile, Path payslipDir) throws IOException {
        this.payslipDir = payslipDir;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        for (Employee e : seed.employees) employees.put(e.id, e);
        LocalDate today = today();
        for (SeedPunch p : seed.punches) {
            LocalDate day = today.minusDays(p.daysAgo);
            Punch punch = new Punch();
            punch.id = newId();
            punch.empId = p.empId;
            punch.in = day.atTime(LocalTime.parse(p.in));
            punch.out = p.out == null ? null : day.atTime(LocalTime.parse(p.out));
            punches.add(punch);
        }
        for (SeedTimesheet s : seed.timesheets) {
            Timesheet t = new Timesheet();
            t.id = newId();
            t.empId = s.empId;
            t.date = today.minusDays(s.daysAgo);
            t.projectId = s.projectId;
            t.templateId = project(s.projectId).templateId;
            t.wbsId = s.wbsId;
            t.workEventId = s.workEventId;
            t.minutes = s.minutes;
            t.description = s.description;
            t.billable = s.billable;
            t.approved = s.approved;
            t.actionBy = s.approved == 0 ? "" : employees.get(project(s.projectId).pmId).name();
            timesheets.put(t.id, t);
        }
        for (SeedNotification s : seed.notifications) {
            Notification n = new Notification();
            n.id = newId();
            n.receiverId = s.receiverId;
            n.senderId = s.senderId;
            n.type = s.type;
            n.title = s.title;
            n.message = s.message;
            n.mediaPath = s.mediaPath;
            n.created = today.minusDays(s.daysAgo).atTime(10, 30).format(DT);
            notifications.put(n.id, n);
        }
    }

    int newId() {
        return ++nextId;
    }

    // ---- dates ----

    static LocalDate today() {
        return LocalDate.now();
    }

    /** Reads MM/dd/yyyy (leading zeros optional, a trailing time ignored) or yyyy-MM-dd[THH:mm...]. */
    static LocalDate date(String text) {
        String t = text == null ? "" : text.trim();
        try {
            if (t.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) return LocalDate.parse(t.substring(0, 10));
            return LocalDate.parse(t.split("[ T]")[0], D_IN);
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            throw new Api.Fail("Please enter a valid date (" + (t.isEmpty() ? "empty" : t) + ").");
        }
    }

    /** Reads yyyy-MM-dd HH:mm (or MM/dd/yyyy HH:mm, or a bare HH:mm on the given day). */
    static LocalDateTime dateTime(String text, LocalDate day) {
        String t = text == null ? "" : text.trim().replace('T', ' ');
        try {
            if (t.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) return day.atTime(LocalTime.parse(t.length() == 4 ? "0" + t : t));
            String[] parts = t.split(" ");
            String time = parts[1].length() > 5 ? parts[1].substring(0, 5) : parts[1];
            return date(parts[0]).atTime(LocalTime.parse(time.length() == 4 ? "0" + time : time));
        } catch (RuntimeException e) {
            throw new Api.Fail("Please enter a valid date and time (" + t + ").");
        }
    }

    static String d(LocalDate date) {
        return date.format(D);
    }

    static String hm(long minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static String hms(long minutes) {
        return hm(minutes) + ":00";
    }

    static String amount(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    boolean weekOff(LocalDate day) {
        return seed.company.weekOffs.contains(day.getDayOfWeek().name());
    }

    String holiday(LocalDate day) {
        for (Holiday h : seed.holidays)
            if (MonthDay.parse("--" + h.date.replace('/', '-')).equals(MonthDay.from(day))) return h.name;
        return null;
    }

    boolean working(LocalDate day) {
        return !weekOff(day) && holiday(day) == null;
    }

    double workingDays(LocalDate from, LocalDate to) {
        double n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (working(d)) n++;
        return n;
    }

    /** The last frozen day: months before the open ones (company openMonths) take no more changes. */
    LocalDate freezingDate() {
        return today().withDayOfMonth(1).minusMonths(seed.company.openMonths - 1L).minusDays(1);
    }

    void requireOpen(LocalDate day) {
        if (!day.isAfter(freezingDate()))
            throw new Api.Fail("Attendance is frozen up to " + d(freezingDate()) + "; please choose a later date.");
    }

    /** CurrentMonth / PastMonth / FutureMonth against today; anything else matches every date. */
    static boolean inMonth(LocalDate day, String month) {
        LocalDate first = today().withDayOfMonth(1);
        switch (month == null ? "" : month) {
            case "CurrentMonth": return !day.isBefore(first) && day.isBefore(first.plusMonths(1));
            case "PastMonth": return !day.isBefore(first.minusMonths(1)) && day.isBefore(first);
            case "FutureMonth": return !day.isBefore(first.plusMonths(1));
            default: return true;
        }
    }

    // ---- people and projects ----

    Employee employee(int id) {
        Employee e = employees.get(id);
        if (e == null) throw new Api.Fail("Employee not found.");
        return e;
    }

    Project project(int id) {
        for (Project p : seed.projects) if (p.id == id) return p;
        throw new Api.Fail("Project not found.");
    }

    RequestType requestType(int id) {
        for (RequestType t : seed.requestTypes) if (t.id == id) return t;
        throw new Api.Fail("Unknown request type.");
    }

    LeaveCategory category(int id) {
        for (LeaveCategory c : seed.leaveCategories) if (c.id == id) return c;
        throw new Api.Fail("Unknown leave category.");
    }

    List<Project> projectsOf(int empId) {
        return seed.projects.stream().filter(p -> p.members.contains(empId) && !"Completed".equals(p.status)).collect(Collectors.toList());
    }

    boolean managesSomeone(Employee boss, int empId) {
        Employee e = employees.get(empId);
        for (int guard = 0; e != null && guard < 10; guard++) {
            if (e.reportingId == boss.id) return true;
            e = employees.get(e.reportingId);
        }
        return false;
    }

    /** Self, anyone below in the reporting line, members of one's projects, or anyone for HR. */
    Employee viewable(Employee caller, int empId) {
        Employee e = employee(empId);
        if (e.id == caller.id || caller.right("HRRequestApproval") || managesSomeone(caller, empId)) return e;
        for (Project p : seed.projects) if (p.pmId == caller.id && p.members.contains(empId)) return e;
        throw new Api.Fail("You are not allowed to view this employee.");
    }

    // ---- punches and attendance ----

    List<Punch> punchesOn(int empId, LocalDate day) {
        return punches.stream().filter(p -> p.empId == empId && p.in.toLocalDate().equals(day))
                .sorted((a, b) -> a.in.compareTo(b.in)).collect(Collectors.toList());
    }

    Punch lastPunch(int empId) {
        Punch last = null;
        for (Punch p : punches) if (p.empId == empId && (last == null || p.in.isAfter(last.in))) last = p;
        return last;
    }

    /** Minutes between in and out punches; an open punch of today counts up to now. */
    long workedMinutes(int empId, LocalDate day) {
        long m = 0;
        for (Punch p : punchesOn(empId, day)) {
            LocalDateTime end = p.out != null ? p.out : day.equals(today()) ? LocalDateTime.now() : null;
            if (end != null && end.isAfter(p.in)) m += Duration.between(p.in, end).toMinutes();
        }
        return m;
    }

    long loggedMinutes(int empId, LocalDate day, boolean approvedOnly) {
        return timesheets.values().stream().filter(t -> t.empId == empId && t.date.equals(day) && (!approvedOnly || t.approved == 1))
                .mapToLong(t -> t.minutes).sum();
    }

    List<Request> approvedOn(int empId, LocalDate day) {
        return requests.values().stream().filter(r -> r.empId == empId && r.status == APPROVED
                && !day.isBefore(r.from) && !day.isAfter(r.to)).collect(Collectors.toList());
    }

    /** One row of GetAttendanceDayStatusInformation. */
    Map<String, Object> attendanceDay(Employee e, LocalDate day) {
        List<Punch> list = punchesOn(e.id, day);
        String holiday = holiday(day);
        Set<String> info = new TreeSet<>();
        List<String> reqNames = new ArrayList<>();
        boolean leaveFull = false, leaveHalf = false, present = !list.isEmpty();
        for (Request r : approvedOn(e.id, day)) {
            RequestType t = requestType(r.typeId);
            reqNames.add(t.name);
            info.add(t.name);
            if ("leave".equals(t.kind) || "special".equals(t.kind)) {
                if (r.halfDay) leaveHalf = true;
                else leaveFull = true;
            }
            if ("presence".equals(t.kind) || "holidaywork".equals(t.kind) || "punch".equals(t.kind)) present = true;
        }
        String status;
        if (holiday != null) status = "Holiday";
        else if (weekOff(day)) status = "Week Off";
        else if (leaveFull) status = "Leave";
        else if (leaveHalf) status = "Half Day";
        else if (present) status = "Present";
        else if (day.isBefore(today()) && !day.isBefore(e.joined())) status = "Absent";
        else status = "";
        if (holiday != null) info.add(holiday);
        if ("Absent".equals(status)) info.add("Absent");
        if (leaveHalf) info.add("Half Day");
        if (day.isBefore(today()) && list.stream().anyMatch(p -> p.out == null)) info.add("Missed Punch");
        if (MonthDay.from(date(e.birthDate)).equals(MonthDay.from(day))) info.add("Birthday");
        if (MonthDay.from(e.joined()).equals(MonthDay.from(day)) && day.getYear() > e.joined().getYear()) info.add("Anniversary");
        LocalDateTime lastOut = null;
        for (Punch p : list) if (p.out != null && (lastOut == null || p.out.isAfter(lastOut))) lastOut = p.out;
        long worked = workedMinutes(e.id, day);
        long span = list.isEmpty() ? 0 : Duration.between(list.get(0).in,
                lastOut != null ? lastOut : day.equals(today()) ? LocalDateTime.now() : list.get(0).in).toMinutes();
        long logged = loggedMinutes(e.id, day, false);
        return Api.obj("AttDate", d(day), "AttendanceDate", d(day), "EmployeeID", e.id, "DayStatus", status,
                "InTime", list.isEmpty() ? "" : list.get(0).in.format(TIME), "OutTime", lastOut == null ? "" : lastOut.format(TIME),
                "TotalHours", hms(span), "BreakTime", hms(Math.max(0, span - worked)), "WorkingHours", hms(worked),
                "TimesheetLoggedHrs", hms(logged), "TimesheetApprovedHours", hms(loggedMinutes(e.id, day, true)),
                "TimesheetHours", hm(logged), "Info", String.join(",", info), "Requests", String.join(",", reqNames),
                "TotalPenaltyPoint", 0);
    }

    // ---- leave ----

    /** Balance left in a category after the other pending requests that draw on it. */
    double available(Employee e, int categoryId, int excludeRequestId) {
        double balance = e.balances.getOrDefault(String.valueOf(categoryId), 0.0);
        for (Request r : requests.values())
            if (r.empId == e.id && r.id != excludeRequestId && (r.status == PENDING || r.status == PENDING_HR))
                for (Charge c : r.charges) if (c.categoryId == categoryId) balance -= c.days;
        return Math.max(0, balance);
    }

    /** How a leave is charged: the chosen (or first funded) category first, the rest as Loss Of Pay. */
    List<Charge> charges(Employee e, LocalDate from, LocalDate to, boolean halfDay, int categoryId, int excludeRequestId) {
        if (to.isBefore(from)) throw new Api.Fail("The to date must not be before the from date.");
        double days = halfDay ? (working(from) ? 0.5 : 0) : workingDays(from, to);
        if (days == 0) throw new Api.Fail("The selected dates are holidays or week-offs.");
        LeaveCategory lop = seed.leaveCategories.stream().filter(c -> c.unpaid).findFirst().orElseThrow();
        LeaveCategory chosen = null;
        if (categoryId != 0) chosen = category(categoryId);
        else
            for (LeaveCategory c : seed.leaveCategories)
                if (!c.unpaid && available(e, c.id, excludeRequestId) > 0) {
                    chosen = c;
                    break;
                }
        List<Charge> list = new ArrayList<>();
        double paid = chosen == null || chosen.unpaid ? 0 : Math.min(days, available(e, chosen.id, excludeRequestId));
        if (paid > 0) list.add(new Charge(chosen.id, paid));
        if (days - paid > 0) list.add(new Charge(lop.id, days - paid));
        return list;
    }

    Map<String, Object> chargeRow(Employee e, Charge c, LocalDate from, LocalDate to, int excludeRequestId) {
        LeaveCategory cat = category(c.categoryId);
        return Api.obj("LeaveCategoryID", cat.id, "LeaveCategoryName", cat.name, "Code", cat.code,
                "MainBalance", cat.unpaid ? 0.0 : available(e, cat.id, excludeRequestId), "Balance", c.days,
                "DateRange", d(from) + " - " + d(to), "ApprovalTypeId", 1, "SortOrder", cat.sortOrder);
    }

    /** Pending approvals waiting for this employee (as PM, and as HR). */
    long pendingApprovals(Employee e) {
        return requests.values().stream().filter(r -> (r.status == PENDING && r.applyToId == e.id)
                || (r.status == PENDING_HR && e.right("HRRequestApproval"))).count();
    }

    /** Days with punches (from the open months, up to today) that have no timesheet entry yet. */
    List<LocalDate> pendingTimesheetDates(int empId, String month) {
        Set<LocalDate> days = new TreeSet<>();
        for (Punch p : punches) {
            LocalDate day = p.in.toLocalDate();
            if (p.empId == empId && day.isAfter(freezingDate()) && !day.isAfter(today()) && inMonth(day, month)
                    && loggedMinutes(empId, day, false) == 0) days.add(day);
        }
        return new ArrayList<>(days);
    }
}
