package hrserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.Employee;
import hrserver.Store.Punch;

/** EmployeeInOut/* (punches), Attendance/* and the working-hours call of the HR server replacement. */
final class AttendanceApi implements Api.Family {

    private static final DateTimeFormatter LAST = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    private static final DateTimeFormatter JOINING = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;

    AttendanceApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("EmployeeInOut/InOutPunch", this::punch);
        routes.put("EmployeeInOut/LastPunchStatus", this::lastPunch);
        routes.put("Attendance/GetPayrollMonths", this::payrollMonths);
        routes.put("Attendance/GetAttendanceDayStatusInformation", this::days);
        routes.put("Attendance/GetDailyPunchDetails", this::dayPunches);
        routes.put("Attendance/GetSubordinateEmployees", this::subordinates);
        routes.put("Attendance/GetEmployeeDetailsById", this::employeeDetails);
        routes.put("Timesheet/GetEmployeeWorkingHoursDetails", this::workingHours);
    }

    /** An open punch of today; one left open on an earlier day is a missed punch and does not block. */
    private Punch openPunch(int empId) {
        Punch last = store.lastPunch(empId);
        return last != null && last.out == null && last.in.toLocalDate().equals(Store.today()) ? last : null;
    }

    private Object punch(Call c) {
        Employee e = store.employee(c.empId("EmpId"));
        if (e.id != c.caller.id) throw new Fail("You can only punch for yourself.");
        boolean in = c.bool("IsInPunch");
        Punch open = openPunch(e.id);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        if (in && open != null) throw new Fail("You have already punched in at " + open.in.format(LAST) + ".");
        if (!in && open == null) throw new Fail("Please punch in first.");
        if (in) {
            Punch p = new Punch();
            p.id = store.newId();
            p.empId = e.id;
            p.in = now;
            p.latitude = c.dbl("Latitude");
            p.longitude = c.dbl("Longitude");
            store.punches.add(p);
        } else {
            open.out = now.isBefore(open.in) ? open.in : now;
        }
        return Api.obj("Date", now.format(LAST), "IsInPunch", in,
                "Message", (in ? "Punch In" : "Punch Out") + " recorded at " + now.toLocalTime().withSecond(0) + ".");
    }

    private Object lastPunch(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        Punch last = store.lastPunch(e.id);
        if (last == null) return Api.obj("IsInPunch", false, "Date", "");
        boolean in = last.out == null && last.in.toLocalDate().equals(Store.today());
        return Api.obj("IsInPunch", in, "Date", (last.out == null ? last.in : last.out).format(LAST));
    }

    private Object payrollMonths(Call c) {
        store.viewable(c.caller, c.empId("EmpId"));
        int year = c.num("Year") == 0 ? Store.today().getYear() : c.num("Year");
        // newest first, up to today: the app walks the ranges back from its "Today" row
        List<Object> months = new ArrayList<>();
        LocalDate today = Store.today();
        for (int m = 12; m >= 1; m--) {
            LocalDate first = LocalDate.of(year, m, 1), last = first.plusMonths(1).minusDays(1);
            if (first.isAfter(today)) continue;
            months.add(Api.obj("FromDate", Store.d(first), "ToDate", Store.d(last.isAfter(today) ? today : last)));
        }
        List<Object> holidays = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() == year; d = d.plusDays(1))
            if (store.holiday(d) != null) holidays.add(Api.obj("HolidayName", store.holiday(d), "ObservingDate", Store.d(d)));
        return Api.obj("PayrollMonthList", months, "Holidayist", holidays);
    }

    private Object days(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        LocalDate from = Store.date(c.str("FromDate")), to = Store.date(c.str("ToDate"));
        if (to.isBefore(from)) throw new Fail("The to date must not be before the from date.");
        if (Duration.between(from.atStartOfDay(), to.atStartOfDay()).toDays() > 400) throw new Fail("Please choose a shorter period.");
        List<Object> rows = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) rows.add(store.attendanceDay(e, d));
        return rows;
    }

    private Object dayPunches(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        LocalDate day = Store.date(c.str("AttendanceDate"));
        List<Object> rows = new ArrayList<>();
        for (Punch p : store.punchesOn(e.id, day)) {
            long minutes = p.out == null ? 0 : Duration.between(p.in, p.out).toMinutes();
            rows.add(Api.obj("empID", e.id, "Date", Store.d(day), "InTime", p.in.format(Store.ISO),
                    "OutTime", p.out == null ? "" : p.out.format(Store.ISO), "DiffWorkingHours", Store.hm(minutes),
                    "WorkingHours", Math.round(minutes / 60.0 * 100) / 100.0));
        }
        return Api.obj("TotalHours", Store.hm(store.workedMinutes(e.id, day)), "PunchDetailList", rows);
    }

    private Object subordinates(Call c) {
        Employee boss = store.employee(c.empId("EmpId"));
        if (boss.id != c.caller.id) throw new Fail("You can only list your own team.");
        int projectId = c.num("ProjectId");
        List<Object> people = new ArrayList<>();
        if (projectId != 0) {
            Store.Project p = store.project(projectId);
            if (p.pmId != boss.id) throw new Fail("You are not the manager of " + p.name + ".");
            for (int id : p.members) if (id != boss.id) people.add(person(store.employee(id)));
        } else {
            for (Employee x : store.employees.values())
                if (x.id != boss.id && (store.managesSomeone(boss, x.id) || boss.right("HRRequestApproval"))) people.add(person(x));
        }
        List<Object> projects = new ArrayList<>();
        for (Store.Project p : store.seed.projects)
            if (p.pmId == boss.id && !"Completed".equals(p.status))
                projects.add(Api.obj("ProjectId", p.id, "ProjectName", p.name, "ProjectCode", p.code));
        return Api.obj("lstSubordinateEmployee", people, "lstSubordinateProject", projects);
    }

    private static Object person(Employee x) {
        return Api.obj("EmpId", x.id, "EmpName", x.name(), "EmpImage", x.photo);
    }

    private Object employeeDetails(Call c) {
        Employee e = store.viewable(c.caller, c.num("EmpId"));
        return Api.obj("Name", e.name(), "Code", e.empCode, "Designation", e.designation, "EmailId", e.email,
                "ContactNumber", e.contactNumber, "BloodGroup", e.bloodGroup, "JoiningDate", e.joined().format(JOINING),
                "Address", e.address, "Photo", e.photo);
    }

    private Object workingHours(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        LocalDate today = Store.today();
        long closed = 0;
        List<Punch> list = store.punchesOn(e.id, today);
        for (Punch p : list) if (p.out != null) closed += Duration.between(p.in, p.out).toMinutes();
        Punch open = openPunch(e.id);
        return Api.obj("NetHours", Store.hm(closed), "LastInTime", open == null ? "" : open.in.format(US),
                "FirstInTime", list.isEmpty() ? "" : list.get(0).in.format(US), "AttendanceDate", Store.d(today));
    }
}
