package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.Charge;
import hrserver.Store.Employee;
import hrserver.Store.Punch;
import hrserver.Store.Request;
import hrserver.Store.RequestType;

import static hrserver.Store.APPROVED;
import static hrserver.Store.CANCELLED;
import static hrserver.Store.PENDING;
import static hrserver.Store.PENDING_HR;
import static hrserver.Store.REJECTED;

/** Request/* (applications, their approval and the punch corrections) of the HR server replacement. */
final class RequestApi implements Api.Family {

    private final Store store;

    RequestApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("Request/GetRequestTypesBasedOnPolicy", this::types);
        routes.put("Request/GetRequestTypeAndReportingManager", this::typesAndManagers);
        routes.put("Request/GetApllicabalLeaveBasedOnPolicy", this::leaveUtilization);
        routes.put("Request/SubmitRequest", c -> save(c, false));
        routes.put("Request/UpdateRequest", c -> save(c, true));
        routes.put("Request/GetRequest", this::myRequests);
        routes.put("Request/GetRequestDetails", this::details);
        routes.put("Request/CancelRequest", this::cancel);
        routes.put("Request/GetMissedPunchSuggestedDates", this::missedPunchDates);
        routes.put("Request/GetPunchDetails", this::punchDetails);
        routes.put("Request/GetRequestListForPM", this::pmList);
        routes.put("Request/GetRequestListForHR", this::hrList);
        routes.put("Request/ApproveRejectRequest", this::approveReject);
    }

    private Employee self(Call c, String key) {
        Employee e = store.employee(c.empId(key));
        if (e.id != c.caller.id) throw new Fail("You can only apply for yourself.");
        return e;
    }

    private Object types(Call c) {
        Employee e = self(c, "EmpId");
        Employee manager = store.employees.get(e.reportingId);
        List<Object> rows = new ArrayList<>();
        for (RequestType t : store.seed.requestTypes)
            if (!t.hidden)
                rows.add(Api.obj("ApprovalTypeId", t.id, "ApprovalType", t.name, "ApprovalTypeCode", t.code,
                        "LeaveCategoryID", t.leaveCategoryId, "ApproverID", manager == null ? 0 : manager.id,
                        "ApproverName", manager == null ? null : manager.name()));
        return rows;
    }

    private Object typesAndManagers(Call c) {
        Employee e = self(c, "EmpId");
        List<Object> types = new ArrayList<>();
        for (RequestType t : store.seed.requestTypes)
            if (!t.hidden)
                types.add(Api.obj("ApprovalType", t.name, "ApprovalTypeId", t.id, "ApprovalTypeName", t.name, "LeaveCategoryID", t.leaveCategoryId));
        List<Object> managers = new ArrayList<>();
        Employee own = store.employees.get(e.reportingId);
        if (own != null) managers.add(Api.obj("Name", own.name(), "EmpID", own.id));
        for (Employee x : store.employees.values())
            if (x.id != e.id && x != own && x.right("PMRequestApproval")) managers.add(Api.obj("Name", x.name(), "EmpID", x.id));
        return Api.obj("lstRequestType", types, "lstReportingManager", managers);
    }

    private Object leaveUtilization(Call c) {
        Employee e = self(c, "EmpId");
        LocalDate from = Store.date(c.str("FromDate"));
        LocalDate to = c.str("ToDate").isEmpty() ? from : Store.date(c.str("ToDate"));
        int category = c.has("LeaveCategoryId") ? c.num("LeaveCategoryId") : c.num("LeaveCategoryID");
        List<Object> rows = new ArrayList<>();
        for (Charge ch : store.charges(e, from, to, c.bool("IsHalfDay"), category, 0)) rows.add(store.chargeRow(e, ch, from, to, 0));
        return rows;
    }

    /** SubmitRequest and UpdateRequest: the same checks, then a new request or the edited one. */
    private Object save(Call c, boolean update) {
        Employee e = self(c, "EmpId");
        Request old = null;
        if (update) {
            old = store.requests.get(c.num("RequestId"));
            if (old == null || old.empId != e.id) throw new Fail("Request not found.");
            if (old.status != PENDING) throw new Fail("This request can no longer be edited.");
        }
        Request r = new Request();
        r.id = old == null ? store.newId() : old.id;
        r.empId = e.id;
        r.typeId = c.num("ApprovelTypeId");
        RequestType type = store.requestType(r.typeId);
        Employee approver = store.employees.get(c.num("ApplyToId"));
        if (approver == null || approver.id == e.id || !approver.right("PMRequestApproval"))
            throw new Fail("Please select a valid approver.");
        r.applyToId = approver.id;
        r.fromText = c.str("FromDate");
        r.toText = c.str("ToDate").isEmpty() ? r.fromText : c.str("ToDate");
        r.from = Store.date(r.fromText);
        r.to = Store.date(r.toText);
        if (r.to.isBefore(r.from)) throw new Fail("The to date must not be before the from date.");
        store.requireOpen(r.from);
        r.halfDay = c.bool("IsHalfDay");
        r.halfDayType = r.halfDay ? Math.max(1, c.num("HalfDayType")) : 0;
        if (r.halfDay && !r.from.equals(r.to)) throw new Fail("A half day must be a single date.");
        r.reason = c.str("Reason");
        if (r.reason.isEmpty()) throw new Fail("Please enter a reason.");
        r.address = c.str("Address");
        r.contact = c.str("Contact");
        r.minutes = c.num("Minutes");
        r.projectId = c.num("ProjectId");
        if (r.projectId != 0 && !store.project(r.projectId).members.contains(e.id)) throw new Fail("You are not a member of this project.");
        r.wfh = c.bool("isWFH");
        r.leaveCategoryId = c.num("LeaveCategoryID") != 0 ? c.num("LeaveCategoryID") : type.leaveCategoryId;
        r.applied = old == null ? Store.today() : old.applied;
        r.status = PENDING;
        switch (type.kind) {
            case "leave":
                r.charges = store.charges(e, r.from, r.to, r.halfDay, r.leaveCategoryId, r.id);
                break;
            case "special":
                if (!r.halfDay && store.workingDays(r.from, r.to) == 0) throw new Fail("The selected dates are holidays or week-offs.");
                break;
            case "holidaywork":
                for (LocalDate d = r.from; !d.isAfter(r.to); d = d.plusDays(1))
                    if (store.working(d)) throw new Fail("Work On Holiday can only be applied for a holiday or week-off (" + Store.d(d) + ").");
                if (r.projectId == 0) throw new Fail("Please select a project.");
                break;
            case "credit":
                if (r.minutes <= 0) r.minutes = store.seed.company.workDayMinutes; // the comp-off form sends no hours: a whole working day
                if (r.from.isAfter(Store.today())) throw new Fail("Comp Off can only be claimed for a day already worked.");
                break;
            case "punch":
                r.punches = proposedPunches(c, r);
                break;
            default:
                if ("Outdoor Duty".equals(type.name) && r.minutes <= 0 && r.fromText.contains(" ")) {
                    LocalDateTime a = Store.dateTime(r.fromText, r.from), b = Store.dateTime(r.toText, r.to);
                    if (!b.isAfter(a)) throw new Fail("The end time must be after the start time.");
                    r.minutes = (int) ChronoUnit.MINUTES.between(a, b);
                }
        }
        for (Request x : store.requests.values()) {
            if (x.id == r.id || x.empId != e.id || !(x.status == PENDING || x.status == PENDING_HR || x.status == APPROVED)) continue;
            boolean overlap = !x.from.isAfter(r.to) && !r.from.isAfter(x.to);
            boolean bothPunch = "punch".equals(type.kind) && "punch".equals(store.requestType(x.typeId).kind);
            boolean bothDays = !"punch".equals(type.kind) && !"punch".equals(store.requestType(x.typeId).kind)
                    && !"credit".equals(type.kind) && !"credit".equals(store.requestType(x.typeId).kind);
            boolean halves = r.halfDay && x.halfDay && r.halfDayType != x.halfDayType;
            if (overlap && !halves && (bothPunch || bothDays))
                throw new Fail("You already have a " + store.requestType(x.typeId).name + " request for " + Store.d(x.from.isBefore(r.from) ? r.from : x.from) + ".");
        }
        String document = c.str("Document");
        if (!document.isEmpty()) {
            String ext = c.str("FileExtension").replaceAll("[^A-Za-z0-9.]", "");
            String path = "documents/request-" + r.id + (ext.isEmpty() ? ".jpg" : ext.startsWith(".") ? ext : "." + ext);
            try {
                store.documents.put(path, Base64.getMimeDecoder().decode(document));
            } catch (IllegalArgumentException bad) {
                throw new Fail("The attached document could not be read.");
            }
            r.document = path;
        } else if (old != null) {
            r.document = old.document;
        }
        store.requests.put(r.id, r);
        return Api.message(type.name + (update ? " request updated successfully." : " request submitted successfully."));
    }

    private List<Punch> proposedPunches(Call c, Request r) {
        JsonElement list = c.body.get("lstInOutPunch");
        if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) throw new Fail("Please add the in and out times.");
        if (r.from.isAfter(Store.today())) throw new Fail("Punches cannot be corrected for a future date.");
        List<Punch> proposed = new ArrayList<>();
        for (JsonElement el : (JsonArray) list) {
            Call row = new Call(el.getAsJsonObject(), c.caller);
            if (row.str("OutTime").isEmpty()) throw new Fail("Please enter the out time.");
            Punch p = new Punch();
            p.id = row.num("EmployeeInOutID");
            p.empId = r.empId;
            p.in = Store.dateTime(row.str("InTime"), r.from);
            p.out = Store.dateTime(row.str("OutTime"), r.from);
            if (!p.in.toLocalDate().equals(r.from)) throw new Fail("The in time must be on " + Store.d(r.from) + ".");
            if (!p.out.isAfter(p.in)) throw new Fail("The out time must be after the in time.");
            if (p.out.isAfter(LocalDateTime.now())) throw new Fail("Punch times cannot be in the future.");
            proposed.add(p);
        }
        List<Punch> all = new ArrayList<>(proposed);
        for (Punch existing : store.punchesOn(r.empId, r.from))
            if (proposed.stream().noneMatch(p -> p.id != 0 && p.id == existing.id)) all.add(existing);
        for (int i = 0; i < all.size(); i++)
            for (int j = i + 1; j < all.size(); j++) {
                Punch a = all.get(i), b = all.get(j);
                LocalDateTime aOut = a.out == null ? a.in : a.out, bOut = b.out == null ? b.in : b.out;
                if (a.in.isBefore(bOut) && b.in.isBefore(aOut) || a.in.equals(b.in))
                    throw new Fail("The punch times overlap an existing punch (" + a.in.toLocalTime() + " - " + aOut.toLocalTime() + ").");
            }
        return proposed;
    }

    private static String statusText(int status) {
        switch (status) {
            case PENDING: return "Pending";
            case PENDING_HR: return "Pending with HR";
            case CANCELLED: return "Cancelled";
            case APPROVED: return "Approved";
            default: return "Rejected";
        }
    }

    private double days(Request r) {
        String kind = store.requestType(r.typeId).kind;
        if ("leave".equals(kind)) return r.charges.stream().mapToDouble(ch -> ch.days).sum();
        if (r.halfDay) return 0.5;
        double calendar = ChronoUnit.DAYS.between(r.from, r.to) + 1;
        if ("holidaywork".equals(kind) || "punch".equals(kind) || "credit".equals(kind)) return calendar;
        double working = store.workingDays(r.from, r.to);
        return working == 0 ? calendar : working;
    }

    private Map<String, Object> row(Request r) {
        Employee e = store.employee(r.empId);
        return Api.obj("TimeOffRequestID", r.id, "ApprovalTypeId", r.typeId, "RequestName", store.requestType(r.typeId).name,
                "Name", e.name(), "FromDate", Store.d(r.from), "ToDate", Store.d(r.to), "NoOfDays", days(r),
                "Status", statusText(r.status), "IsEditable", r.status == PENDING,
                "IsCancleable", r.status == PENDING || r.status == PENDING_HR, "EmpID", e.id);
    }

    private static boolean typeMatches(Request r, String filter, RequestType t) {
        return filter.isEmpty() || filter.equals(String.valueOf(r.typeId)) || filter.equalsIgnoreCase(t.name);
    }

    private List<Object> rows(List<Request> list) {
        list.sort(Comparator.comparing((Request r) -> r.from).thenComparing(r -> r.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Request r : list) rows.add(row(r));
        return rows;
    }

    private Object myRequests(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        String status = c.str("Status"), month = c.str("Month"), type = c.str("RequestType");
        List<Request> list = new ArrayList<>();
        for (Request r : store.requests.values())
            if (r.empId == e.id && Store.inMonth(r.from, month) && typeMatches(r, type, store.requestType(r.typeId))
                    && (status.isEmpty() || status.equals(String.valueOf(r.status)) || "1".equals(status) && r.status == PENDING_HR))
                list.add(r);
        return rows(list);
    }

    private Object pmList(Call c) {
        Employee boss = store.employee(c.empId("EmpId"));
        if (boss.id != c.caller.id || !boss.right("PMRequestApproval")) throw new Fail("You have no approval rights.");
        List<Request> list = new ArrayList<>();
        for (Request r : store.requests.values())
            if (r.status == PENDING && r.applyToId == boss.id && Store.inMonth(r.from, c.str("Month"))
                    && typeMatches(r, c.str("RequestType"), store.requestType(r.typeId))) list.add(r);
        return rows(list);
    }

    private Object hrList(Call c) {
        if (!c.caller.right("HRRequestApproval")) throw new Fail("You have no HR approval rights.");
        List<Request> list = new ArrayList<>();
        for (Request r : store.requests.values())
            if (r.status == PENDING_HR && Store.inMonth(r.from, c.str("Month"))
                    && typeMatches(r, c.str("RequestType"), store.requestType(r.typeId))) list.add(r);
        return rows(list);
    }

    private Request visibleRequest(Call c, int id) {
        Request r = store.requests.get(id);
        if (r == null) throw new Fail("Request not found.");
        Employee me = c.caller;
        if (r.empId != me.id && r.applyToId != me.id && !me.right("HRRequestApproval") && !store.managesSomeone(me, r.empId))
            throw new Fail("Request not found.");
        return r;
    }

    private Object details(Call c) {
        Request r = visibleRequest(c, c.num("RequestId"));
        Employee e = store.employee(r.empId);
        RequestType t = store.requestType(r.typeId);
        List<Object> punchRows = new ArrayList<>();
        for (Punch p : r.punches)
            punchRows.add(Api.obj("EmployeeInOutID", p.id, "EmpId", r.empId, "InTime", p.in.format(Store.PUNCH),
                    "OutTime", p.out == null ? "" : p.out.format(Store.PUNCH)));
        List<Object> chargeRows = new ArrayList<>();
        Set<String> categories = new TreeSet<>();
        for (Charge ch : r.charges) {
            chargeRows.add(store.chargeRow(e, ch, r.from, r.to, r.id));
            categories.add(store.category(ch.categoryId).name.replaceFirst(" Leave$", ""));
        }
        boolean timed = r.typeId == 13;
        // the leave detail reads "for <LeaveType> Leave" and, with an empty DayType, "from <FromDate> to <ToDate>"
        return Api.obj("RequestBy", e.name(), "ApplyToName", store.employee(r.applyToId).name(), "ApplyToId", r.applyToId,
                "ApplyDate", Store.d(r.applied), "LeaveType", categories.isEmpty() ? t.name.replaceFirst(" Leave$", "") : String.join(", ", categories),
                "DayType", !r.halfDay ? (r.from.equals(r.to) ? "Full Day" : "") : r.halfDayType == 2 ? "Second Half" : "First Half",
                "FromDate", timed ? r.fromText : Store.d(r.from), "ToDate", timed ? r.toText : Store.d(r.to),
                "NoOfDays", days(r), "Time", (double) r.minutes, "Reason", r.reason, "ContactNo", r.contact,
                "Address", r.address.isEmpty() ? null : r.address, "ProjectName", r.projectId == 0 ? "" : store.project(r.projectId).name,
                "IsWFH", r.wfh, "Document", r.document, "lstPunchDetailResponse", punchRows,
                "lstApplyedLeaveCategoryResponse", chargeRows, "ShiftChangeType", 0, "NewShift", 0,
                "Status", statusText(r.status), "RejectionReason", r.rejection);
    }

    private Object cancel(Call c) {
        Request r = store.requests.get(c.num("RequestId"));
        if (r == null || r.empId != c.caller.id || c.empId("LoginEmpId") != c.caller.id) throw new Fail("Request not found.");
        if (r.status != PENDING && r.status != PENDING_HR) throw new Fail("This request can no longer be cancelled.");
        r.status = CANCELLED;
        return Api.message(store.requestType(r.typeId).name + " request cancelled successfully.");
    }

    private Object approveReject(Call c) {
        Request r = store.requests.get(c.num("RequestId"));
        if (r == null) throw new Fail("Request not found.");
        Employee me = c.caller;
        if (c.empId("LoginEmpId") != me.id) throw new Fail("You can only act in your own name.");
        int level = c.num("ApprovalFrom") == 2 ? 2 : 1;
        if (level == 1 && r.applyToId != me.id) throw new Fail("You are not the approver of this request.");
        if (level == 2 && !me.right("HRRequestApproval")) throw new Fail("You have no HR approval rights.");
        if (r.status != (level == 1 ? PENDING : PENDING_HR)) throw new Fail("This request is not pending for your approval.");
        RequestType t = store.requestType(r.typeId);
        if (!c.bool("IsApproved")) {
            if (c.str("RejectionReason").isEmpty()) throw new Fail("Please enter the reason for rejection.");
            r.status = REJECTED;
            r.rejection = c.str("RejectionReason");
            return Api.message(t.name + " request rejected.");
        }
        if (level == 1 && t.hrApproval) {
            r.status = PENDING_HR;
            return Api.message(t.name + " request approved and forwarded to HR.");
        }
        Employee e = store.employee(r.empId);
        if ("leave".equals(t.kind)) {
            r.charges = store.charges(e, r.from, r.to, r.halfDay, r.leaveCategoryId, r.id);
            for (Charge ch : r.charges)
                if (!store.category(ch.categoryId).unpaid)
                    e.balances.merge(String.valueOf(ch.categoryId), -ch.days, Double::sum);
        } else if ("credit".equals(t.kind)) {
            e.balances.merge(String.valueOf(r.leaveCategoryId), r.minutes >= 480 ? 1.0 : 0.5, Double::sum);
        } else if ("punch".equals(t.kind)) {
            for (Punch p : r.punches) {
                Punch target = store.punches.stream().filter(x -> p.id != 0 && x.id == p.id && x.empId == r.empId).findFirst().orElse(null);
                if (target == null) {
                    target = new Punch();
                    target.id = store.newId();
                    target.empId = r.empId;
                    store.punches.add(target);
                }
                target.in = p.in;
                target.out = p.out;
            }
        }
        r.status = APPROVED;
        return Api.message(t.name + " request approved.");
    }

    private Object missedPunchDates(Call c) {
        Employee e = self(c, "EmpId");
        Set<LocalDate> days = new TreeSet<>(Comparator.reverseOrder());
        for (Punch p : store.punches) {
            LocalDate day = p.in.toLocalDate();
            if (p.empId == e.id && p.out == null && day.isBefore(Store.today()) && day.isAfter(store.freezingDate())) days.add(day);
        }
        for (Request r : store.requests.values())
            if (r.empId == e.id && "punch".equals(store.requestType(r.typeId).kind) && (r.status == PENDING || r.status == PENDING_HR || r.status == APPROVED))
                days.remove(r.from);
        List<Object> rows = new ArrayList<>();
        for (LocalDate d : days) rows.add(Api.obj("MissedPunchDates", Store.d(d)));
        return rows;
    }

    private Object punchDetails(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        List<Object> rows = new ArrayList<>();
        for (Punch p : store.punchesOn(e.id, Store.date(c.str("WorkDate"))))
            rows.add(Api.obj("EmployeeInOutID", p.id, "EmpId", e.id, "InTime", p.in.format(Store.PUNCH),
                    "OutTime", p.out == null ? "" : p.out.format(Store.PUNCH)));
        return rows;
    }
}
