package hrserver;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import hrserver.Api.Call;
import hrserver.Api.Fail;
import hrserver.Store.Amount;
import hrserver.Store.Employee;
import hrserver.Store.Request;

/**
 * Payslip/* of the HR server replacement: financial years, the month's pay computed from holidays,
 * punches and approved requests, and the payslip PDF (Apache PDFBox) served under the media URL.
 */
final class PayslipApi implements Api.Family {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);

    private final Store store;
    /** Generated payslip file name → its employee. */
    private final Map<String, Integer> files = new HashMap<>();

    PayslipApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Map<String, Api.Endpoint> routes) {
        routes.put("Payslip/GetPaySlipFinancialYear", this::financialYears);
        routes.put("Payslip/GetEmployeeEarningDeduction", c -> {
            Employee e = store.viewable(c.caller, c.empId("EmpId"));
            YearMonth ym = requested(c);
            return paid(e, ym) ? compute(e, ym).json : noPayslip(e);
        });
        routes.put("Payslip/GetEmployeePaySlipDetail", this::detail);
        routes.put("Payslip/GenerateEmployeePayslip", this::generate);
        routes.put("Payslip/RemoveGeneratePayslip", this::remove);
    }

    private int fyStart(LocalDate d) {
        return d.getMonthValue() >= store.seed.company.financialYearStartMonth ? d.getYear() : d.getYear() - 1;
    }

    private Object financialYears(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        LocalDate lastPaid = Store.today().withDayOfMonth(1).minusDays(1);
        if (lastPaid.isBefore(e.joined())) throw new Fail("No payslip has been generated for you yet.");
        List<Object> rows = new ArrayList<>();
        for (int y = fyStart(e.joined()); y <= fyStart(lastPaid); y++)
            rows.add(Api.obj("DisplayYear", y + "-" + (y + 1), "YearValue", String.valueOf(y)));
        return rows;
    }

    /** Month "1".."12" of the financial year starting in Year. */
    private YearMonth requested(Call c) {
        int m, y;
        try {
            m = Integer.parseInt(c.str("Month"));
            y = Integer.parseInt(c.str("Year"));
        } catch (NumberFormatException bad) {
            throw new Fail("Please choose a month and a year.");
        }
        if (m < 1 || m > 12) throw new Fail("Please choose a month and a year.");
        return YearMonth.of(m >= store.seed.company.financialYearStartMonth ? y : y + 1, m);
    }

    /** A payslip exists for the months paid so far since joining. */
    private static boolean paid(Employee e, YearMonth ym) {
        return ym.isBefore(YearMonth.from(Store.today())) && !ym.isBefore(YearMonth.from(e.joined()));
    }

    /** The requested month, when it has a payslip. */
    private YearMonth month(Employee e, Call c) {
        YearMonth ym = requested(c);
        if (!ym.isBefore(YearMonth.from(Store.today()))) throw new Fail("The payslip for " + ym.format(MONTH) + " is not generated yet.");
        if (ym.isBefore(YearMonth.from(e.joined()))) throw new Fail("There is no payslip for " + ym.format(MONTH) + ".");
        return ym;
    }

    /** A month without a payslip (not paid yet, or before joining): nothing earned or deducted. */
    private static Map<String, Object> noPayslip(Employee e) {
        return Api.obj("EmpId", e.id, "TotalEarning", 0, "TotalDeduction", 0, "TotalNetpay", 0,
                "PresentSummary", Api.obj("EmployeeID", e.id, "Month_days", 0, "Days_Present", 0,
                        "Days_Paid", 0, "LopCount", 0, "LeaveCount", 0),
                "lstpayslipearning", new ArrayList<>(), "lstpayslipdeduction", new ArrayList<>());
    }

    private static final class Pay {
        Map<String, Object> json;
        List<String[]> earnings = new ArrayList<>(), deductions = new ArrayList<>();
        int monthDays, present, paid, lop, leave, totalEarning, totalDeduction;
    }

    private Pay compute(Employee e, YearMonth ym) {
        Pay pay = new Pay();
        pay.monthDays = ym.lengthOfMonth();
        double leave = 0, lop = 0, notEmployed = 0;
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
            if (d.isBefore(e.joined())) {
                notEmployed++;
                continue;
            }
            boolean present = !store.punchesOn(e.id, d).isEmpty();
            for (Request r : store.approvedOn(e.id, d)) {
                String kind = store.requestType(r.typeId).kind;
                double part = r.halfDay ? 0.5 : 1;
                if ("leave".equals(kind) && store.working(d)) {
                    double total = r.charges.stream().mapToDouble(ch -> ch.days).sum();
                    double unpaid = r.charges.stream().filter(ch -> store.category(ch.categoryId).unpaid).mapToDouble(ch -> ch.days).sum();
                    double share = total == 0 ? 0 : unpaid / total;
                    lop += part * share;
                    leave += part * (1 - share);
                } else if ("special".equals(kind) && store.working(d)) {
                    leave += part;
                } else if (!"credit".equals(kind)) {
                    present = true;
                }
            }
            if (present) pay.present++;
        }
        double paidDays = pay.monthDays - lop - notEmployed;
        pay.paid = (int) Math.round(paidDays);
        pay.lop = (int) Math.round(lop);
        pay.leave = (int) Math.round(leave);
        List<Object> earnings = new ArrayList<>(), deductions = new ArrayList<>();
        for (Amount a : e.earnings) {
            int value = (int) Math.round(a.amount * paidDays / pay.monthDays);
            pay.totalEarning += value;
            pay.earnings.add(new String[]{a.name, Store.amount(value)});
            earnings.add(Api.obj("ALL_DISPLAY", a.name, "AMOUNT", Store.amount(value)));
        }
        for (Amount a : e.deductions) {
            int value = Math.min(a.amount, Math.max(0, pay.totalEarning - pay.totalDeduction));
            pay.totalDeduction += value;
            pay.deductions.add(new String[]{a.name, Store.amount(value)});
            deductions.add(Api.obj("ALL_DISPLAY", a.name, "AMOUNT", Store.amount(value)));
        }
        pay.json = Api.obj("EmpId", e.id, "TotalEarning", pay.totalEarning, "TotalDeduction", pay.totalDeduction,
                "TotalNetpay", pay.totalEarning - pay.totalDeduction,
                "PresentSummary", Api.obj("EmployeeID", e.id, "Month_days", pay.monthDays, "Days_Present", pay.present,
                        "Days_Paid", pay.paid, "LopCount", pay.lop, "LeaveCount", pay.leave),
                "lstpayslipearning", earnings, "lstpayslipdeduction", deductions);
        return pay;
    }

    private static String earning(Employee e, String name) {
        return e.earnings.stream().filter(a -> a.name.equals(name)).map(a -> Store.amount(a.amount)).findFirst().orElse("0.00");
    }

    private static String deduction(Employee e, String name) {
        return e.deductions.stream().filter(a -> a.name.equals(name)).map(a -> Store.amount(a.amount)).findFirst().orElse("0.00");
    }

    private Object detail(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        Store.Company co = store.seed.company;
        return Api.obj("EmployeeName", e.name(), "EmployeeCode", e.empCode, "Designation", e.designation, "Department", e.department,
                "PFNumber", e.pf, "PANnumber", e.pan, "AAdharNumber", e.aadhar, "uannumber", e.uan, "BranchName", e.branch,
                "BankName", e.bank, "BankAccount", e.bankAccount, "Joiningdate", e.joined().atStartOfDay().format(Store.ISO),
                "companyName", co.name, "companyID", co.id, "PolicyName", e.policyName, "HRA", earning(e, "HRA"),
                "PTDeduct", deduction(e, "Professional Tax"), "ESICDeduct", deduction(e, "ESIC"), "PFDeduct", deduction(e, "PF"));
    }

    private Object generate(Call c) {
        Employee e = store.viewable(c.caller, c.empId("EmpId"));
        YearMonth ym = month(e, c);
        Pay pay = compute(e, ym);
        String name = e.empCode + "-" + ym + "-" + UUID.randomUUID().toString().substring(0, 8) + ".pdf";
        try {
            render(e, ym, pay, store.payslipDir.resolve(name));
        } catch (IOException failed) {
            throw new UncheckedIOException(failed);
        }
        files.put(name, e.id);
        return Api.obj("DownloadUrl", "payslips/" + name);
    }

    private Object remove(Call c) {
        String url = c.str("DownloadedUrl");
        String name = url.substring(url.lastIndexOf('/') + 1);
        Integer owner = files.get(name);
        if (owner == null) throw new Fail("Payslip file not found.");
        store.viewable(c.caller, owner);
        try {
            Files.deleteIfExists(store.payslipDir.resolve(name));
        } catch (IOException failed) {
            throw new UncheckedIOException(failed);
        }
        files.remove(name);
        return "Payslip removed.";
    }

    private void render(Employee e, YearMonth ym, Pay pay, Path file) throws IOException {
        PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
        PDType1Font plain = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream out = new PDPageContentStream(doc, page)) {
                out.beginText();
                out.setLeading(16);
                out.newLineAtOffset(50, 790);
                out.setFont(bold, 16);
                out.showText(store.seed.company.name);
                out.newLine();
                out.setFont(bold, 12);
                out.showText("Payslip for " + ym.format(MONTH));
                out.newLine();
                out.newLine();
                out.setFont(plain, 10);
                for (String line : new String[]{
                        "Employee: " + e.name() + " (" + e.empCode + ")", "Designation: " + e.designation + ", " + e.department,
                        "Joining date: " + Store.d(e.joined()), "PAN: " + e.pan + "   PF: " + e.pf + "   UAN: " + e.uan,
                        "Bank: " + e.bank + " " + e.branch + ", account " + e.bankAccount,
                        "Days in month: " + pay.monthDays + "   Present: " + pay.present + "   Leave: " + pay.leave
                                + "   Loss of pay: " + pay.lop + "   Paid days: " + pay.paid}) {
                    out.showText(line);
                    out.newLine();
                }
                out.newLine();
                section(out, bold, plain, "Earnings", pay.earnings, "Total earnings", pay.totalEarning);
                section(out, bold, plain, "Deductions", pay.deductions, "Total deductions", pay.totalDeduction);
                out.setFont(bold, 12);
                out.showText("Net pay: " + Store.amount(pay.totalEarning - pay.totalDeduction));
                out.endText();
            }
            // without object streams, so that the page objects can be read from the file as written
            doc.save(file.toFile(), CompressParameters.NO_COMPRESSION);
        }
    }

    private static void section(PDPageContentStream out, PDType1Font bold, PDType1Font plain, String title,
                                List<String[]> rows, String total, int sum) throws IOException {
        out.setFont(bold, 11);
        out.showText(title);
        out.newLine();
        out.setFont(plain, 10);
        for (String[] row : rows) {
            out.showText("  " + row[0] + ": " + row[1]);
            out.newLine();
        }
        out.setFont(bold, 10);
        out.showText("  " + total + ": " + Store.amount(sum));
        out.newLine();
        out.newLine();
    }
}
