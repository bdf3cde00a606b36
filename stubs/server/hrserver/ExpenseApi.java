package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.Employee;
import hrserver.Store.Expense;
import hrserver.Store.Named;
import hrserver.Store.PerDiem;

/** ManageExpense/* of the HR server replacement: master lists, requests with rows, PM approval. */
final class ExpenseApi implements Api.Family {

    private static final int PENDING_PM = 2, REJECTED_PM = 5, PENDING_PURCHASE = 7, CLOSED = 9;
    private static final DateTimeFormatter TRAVEL_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final Store store;

    ExpenseApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("ManageExpense/GetGoogleAPIKey", c -> Api.obj("GoogleKey", store.seed.company.googleKey));
        routes.put("ManageExpense/GetManageExpenseDDList", this::dropDowns);
        routes.put("ManageExpense/GetExpenseRequestList", this::list);
        routes.put("ManageExpense/GetExpenseRequestDetailByID", this::detail);
        routes.put("ManageExpense/GetExpensePerDiem", this::perDiem);
        routes.put("ManageExpense/GetExpenseTravelProductAuthority", this::travelApprovers);
        routes.put("ManageExpense/SaveExpenseRequest", c -> save(c, false));
        routes.put("ManageExpense/UpdateExpenseRequest", c -> save(c, true));
        routes.put("ManageExpense/ApproveRejectExpenseRequestByPM", this::approveReject);
    }

    private Employee self(Call c, String key) {
        Employee e = store.employee(c.empId(key));
        if (e.id != c.caller.id) throw new Fail("You can only work on your own expense requests.");
        return e;
    }

    private static List<Object> items(List<Named> list) {
        List<Object> rows = new ArrayList<>();
        for (Named n : list) rows.add(Api.obj("ID", n.id, "Name", n.name, "IsSelected", false));
        return rows;
    }

    private static Named named(List<Named> list, int id, String what) {
        return list.stream().filter(n -> n.id == id).findFirst().orElseThrow(() -> new Fail("Please select the " + what + "."));
    }

    private boolean approver(Employee x, Employee requester) {
        return x != null && x.id != requester.id && x.right("PMRequestApproval");
    }

    private Object dropDowns(Call c) {
        Employee e = self(c, "EmpID");
        Store.ExpenseMaster m = store.seed.expense;
        List<Object> projects = new ArrayList<>(), approvers = new ArrayList<>(), purposes = new ArrayList<>();
        for (Store.Project p : store.projectsOf(e.id))
            projects.add(Api.obj("ID", p.id, "Name", p.name, "IsSelected", false, "ProjManagerID", p.pmId,
                    "ProjManagername", store.employee(p.pmId).name()));
        for (Employee x : store.employees.values())
            if (approver(x, e)) approvers.add(Api.obj("ID", x.id, "Name", x.name(), "IsSelected", false));
        for (Named p : m.purposes)
            purposes.add(Api.obj("ID", p.id, "Name", p.name, "IsSelected", false, "ExpenseTravelProductAuthorityID", p.id, "ProductServiceName", p.name));
        return Api.obj("PurchaseTypeList", items(m.purchaseTypes), "PurchaseRequestForList", items(m.requestFor),
                "PurchaseForList", items(m.purchaseFor), "ProjectList", projects, "ManageExpenseApproverList", approvers,
                "PaymentFrequencyTypeList", items(m.paymentFrequencies), "ClientList", items(m.clients), "PurposeList", purposes,
                "TripTypeList", items(m.tripTypes), "ManageExpenseStatusTypeList", items(m.statuses));
    }

    private Object list(Call c) {
        Employee e = self(c, "LoginID");
        int status = c.num("ExpenseRequestStatusID");
        List<Expense> list = new ArrayList<>();
        for (Expense x : store.expenses.values())
            if ((x.createdBy == e.id || x.approverId == e.id) && (status == 0 || x.status == status)) list.add(x);
        list.sort(Comparator.comparing((Expense x) -> x.created).reversed());
        List<Object> rows = new ArrayList<>();
        for (Expense x : list)
            rows.add(Api.obj("ExpenseID", x.id, "RequestType", x.type, "RequestDate", x.created.format(Store.ISO),
                    "RequestBy", store.employee(x.createdBy).name(), "RequestStatus", String.valueOf(x.status),
                    "ApprovedBy", store.employee(x.approverId).name(), "ApprovedByID", x.approverId,
                    "ProjectName", x.projectId == 0 ? "" : store.project(x.projectId).name,
                    "ClientName", x.clientId == 0 ? "" : named(store.seed.expense.clients, x.clientId, "client").name));
        return Api.obj("ExpenseList", rows);
    }

    private Expense visible(Call c, int id) {
        Expense x = store.expenses.get(id);
        if (x == null || (x.createdBy != c.caller.id && x.approverId != c.caller.id)) throw new Fail("Expense request not found.");
        return x;
    }

    private Object detail(Call c) {
        Expense x = visible(c, c.num("ExpenseRequestID"));
        double total = 0;
        for (JsonObject row : x.rows) {
            Call r = new Call(row, c.caller);
            total += x.travel() ? r.dbl("PerDiemCost") * Math.max(1, r.num("Days")) : r.dbl("EstimatedExpenseAmount") * Math.max(1, r.num("ProductItemQuentity"));
        }
        Map<String, Object> details = Api.obj("ExpenseRequestID", x.id, "ExpenseType", x.type, "ExpenseTypeID", x.typeId,
                "PurchaseRequestForEmpID", x.requestForEmpId, "PurchaseForType", x.purchaseForType, "PurchaseForTypeID", x.purchaseForTypeId,
                "ReimbursedByClient", x.reimbursed, "IsReimbursedByClient", "Yes".equalsIgnoreCase(x.reimbursed),
                "ProjectID", x.projectId, "ClientID", x.clientId, "ApproveByID", x.approverId, "CreatedBy", x.createdBy,
                "RequestStatus", x.status, "TravelTripTypeID", x.tripTypeId, "ProductID", x.productId, "EmpRemarks", x.empRemarks,
                "ApproverRemarks", x.approverRemarks, "ClosedByITRemarks", "", "ITApproverRemarks", "",
                "EstimatedTotalExpense", Store.amount(total),
                "ExpenseRequestIndividualDetailsList", x.travel() ? new ArrayList<>() : x.rows,
                "ExpenseTravelDetailsList", x.travel() ? x.rows : new ArrayList<>());
        List<Object> history = new ArrayList<>();
        history.add(Api.obj("Action", "Created", "By", store.employee(x.createdBy).name(), "Date", x.created.format(Store.ISO)));
        if (x.status != PENDING_PM)
            history.add(Api.obj("Action", x.status == REJECTED_PM ? "Rejected" : "Approved", "By", store.employee(x.approverId).name(),
                    "Remarks", x.approverRemarks));
        return Api.obj("RequiesterDetails", details, "ExpenseHistoryList", history, "QuotationList", new ArrayList<>());
    }

    private PerDiem perDiemFor(String destination) {
        String d = destination == null ? "" : destination.toLowerCase();
        PerDiem fallback = null;
        for (PerDiem p : store.seed.expense.perDiem) {
            if ("*".equals(p.city)) fallback = p;
            else if (!d.isEmpty() && d.contains(p.city.toLowerCase())) return p;
        }
        return fallback;
    }

    private Object perDiem(Call c) {
        if (c.str("Destination").isEmpty()) throw new Fail("Please enter the destination.");
        PerDiem p = perDiemFor(c.str("Destination"));
        return Api.obj("expensePerdiemconfigureID", p.id, "Amount", p.amount, "Currency", p.currency);
    }

    private Object travelApprovers(Call c) {
        Named purpose = named(store.seed.expense.purposes, c.num("ExpenseTravelProductAuthorityID"), "travel purpose");
        List<Object> rows = new ArrayList<>();
        for (int id : purpose.approverIds) {
            Employee a = store.employee(id);
            if (a.id == c.caller.id) continue;
            rows.add(Api.obj("ID", a.id, "Name", a.name(), "IsSelected", false, "ExpenseTravelProductAuthorityID", purpose.id,
                    "ProductServiceName", purpose.name, "ApprovingAuthorityID", a.id, "ApprovingAuthorityName", a.name()));
        }
        return Api.obj("productAuthorityList", rows);
    }

    private List<JsonObject> rows(Call c, String key) {
        JsonElement list = c.body.get(key);
        List<JsonObject> rows = new ArrayList<>();
        if (list != null && list.isJsonArray()) for (JsonElement el : (JsonArray) list) rows.add(el.getAsJsonObject().deepCopy());
        return rows;
    }

    /** The travel screen writes yyyy-M-dTHH:mm:ss (month and day not zero-padded); one-way and multi-city rows have no ToDate. */
    private static LocalDate travelDate(String text) {
        try {
            return LocalDate.parse(text.split("T")[0], TRAVEL_DAY);
        } catch (DateTimeParseException e) {
            return Store.date(text);
        }
    }

    private Object save(Call c, boolean update) {
        Employee e = self(c, "loginId");
        Expense old = null;
        if (update) {
            old = store.expenses.get(c.num("ExpenseRequestID"));
            if (old == null || old.createdBy != e.id) throw new Fail("Expense request not found.");
            if (old.status != PENDING_PM) throw new Fail("Only a request still pending at the approver can be updated.");
        }
        Store.ExpenseMaster m = store.seed.expense;
        Expense x = new Expense();
        x.id = old == null ? store.newId() : old.id;
        x.createdBy = e.id;
        x.created = old == null ? LocalDateTime.now().withNano(0) : old.created;
        x.typeId = c.num("ExpenseTypeID");
        x.type = named(m.purchaseTypes, x.typeId, "expense type").name;
        Employee approver = store.employees.get(c.num("ApproveByID"));
        if (!approver(approver, e)) throw new Fail("Please select an approver.");
        x.approverId = approver.id;
        x.projectId = c.num("ProjectID");
        if (x.projectId != 0) store.project(x.projectId);
        x.clientId = c.num("ClientID");
        if (x.clientId != 0) named(m.clients, x.clientId, "client");
        x.reimbursed = c.str("ReimbursedByClient").isEmpty() ? "No" : c.str("ReimbursedByClient");
        x.empRemarks = c.str("EmpRemarks");
        x.requestForEmpId = c.num("PurchaseRequestForEmpID");
        x.purchaseForTypeId = c.num("PurchaseForTypeID");
        x.purchaseForType = c.str("PurchaseForType");
        x.status = PENDING_PM;
        if (x.travel()) {
            x.productId = c.num("ProductID");
            Named purpose = named(m.purposes, x.productId, "travel purpose");
            if (!purpose.approverIds.contains(approver.id)) throw new Fail("Please select an approver for " + purpose.name + ".");
            x.tripTypeId = c.num("TravelTripTypeID");
            named(m.tripTypes, x.tripTypeId, "trip type");
            x.rows = rows(c, "ExpenseTravelDetailsList");
            if (x.rows.isEmpty()) throw new Fail("Please add the travel details.");
            if (x.tripTypeId != 3 && x.rows.size() != 1) throw new Fail("A one-way or round trip has exactly one travel row.");
            for (JsonObject row : x.rows) {
                Call r = new Call(row, c.caller);
                if (r.str("TravelSource").isEmpty() || r.str("TravelDestination").isEmpty()) throw new Fail("Please enter where the travel starts and ends.");
                LocalDate from = travelDate(r.str("FromDate")), to = r.str("ToDate").isEmpty() ? from : travelDate(r.str("ToDate"));
                if (to.isBefore(from)) throw new Fail("The return date must not be before the travel date.");
                PerDiem p = perDiemFor(r.str("TravelDestination"));
                row.addProperty("Days", (int) ChronoUnit.DAYS.between(from, to) + 1);
                if (r.num("PerDiemCost") == 0) row.addProperty("PerDiemCost", p.amount);
                if (r.str("Currency").isEmpty()) row.addProperty("Currency", p.currency);
                if (r.num("ExpensePerdiemconfigureDestID") == 0) row.addProperty("ExpensePerdiemconfigureDestID", p.id);
                if (r.num("ExpenseTravelID") == 0) row.addProperty("ExpenseTravelID", store.newId());
                row.addProperty("ExpenseRequestID", x.id);
            }
        } else {
            x.rows = rows(c, "ExpenseRequestIndividualDetailsList");
            if (x.rows.isEmpty()) throw new Fail("Please add at least one item.");
            for (JsonObject row : x.rows) {
                Call r = new Call(row, c.caller);
                if (r.str("ItemName").isEmpty()) throw new Fail("Please enter the item name.");
                if (r.num("ProductItemQuentity") <= 0) throw new Fail("Please enter the quantity of " + r.str("ItemName") + ".");
                double amount;
                try {
                    amount = Double.parseDouble(r.str("EstimatedExpenseAmount"));
                } catch (NumberFormatException bad) {
                    amount = 0;
                }
                if (amount <= 0) throw new Fail("Please enter the estimated amount of " + r.str("ItemName") + ".");
                if (r.num("PaymentFrequencyTypeID") != 0) named(m.paymentFrequencies, r.num("PaymentFrequencyTypeID"), "payment frequency");
                if (r.num("ExpenseRequestIndividualID") == 0) row.addProperty("ExpenseRequestIndividualID", store.newId());
                row.addProperty("ExpenseRequestID", x.id);
            }
        }
        store.expenses.put(x.id, x);
        return Api.message("Expense request " + x.id + (update ? " updated." : " sent to " + approver.name() + "."));
    }

    private Object approveReject(Call c) {
        Expense x = visible(c, c.num("ExpenseRequestID"));
        if (x.approverId != c.caller.id || c.empId("PMID") != c.caller.id) throw new Fail("You are not the approver of this expense request.");
        if (x.status != PENDING_PM) throw new Fail("This expense request is not pending for your approval.");
        if (c.str("PMRemarks").isEmpty()) throw new Fail("Please enter your remarks.");
        x.approverRemarks = c.str("PMRemarks");
        if (!c.bool("IsApprove")) {
            x.status = REJECTED_PM;
            return Api.message("Expense request " + x.id + " rejected.");
        }
        x.status = x.travel() ? CLOSED : PENDING_PURCHASE;
        return Api.message("Expense request " + x.id + (x.travel() ? " approved." : " approved and sent to purchase."));
    }
}
