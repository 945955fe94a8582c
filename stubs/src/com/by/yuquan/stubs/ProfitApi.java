package com.by.yuquan.stubs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profit and withdrawal. The user earns the commissions of the stored orders (own and team);
 * invalid ones (status 2) earn nothing. Settled commissions make the balance, less the withdrawals
 * paid out ("withdrawals": status 0 提现中, 1 已到账); those in progress are held back from what can
 * be withdrawn. Dates count back from the day of the request.
 */
class ProfitApi {
    private static final String[] PLATFORMS = {"", "淘宝", "京东", "拼多多"};
    private static final String[] PERIODS = {"last_month_settlement", "thismonth_settlement", "last_month_payment",
            "today_payment", "today_payment_share", "yesterday_payment", "yesterday_share"};

    @SuppressWarnings("unchecked")
    static void register(BackendServer backend) {
        // type: the platform (order_type) of the period figures
        backend.route("/api/profit/info", params -> {
            int type = Arrays.asList("1", "2", "3").indexOf(params.getOrDefault("type", "1")) + 1;
            if (type == 0) {
                throw new BackendServer.Refusal("平台类型错误");
            }
            LocalDate today = LocalDate.now();
            YearMonth lastMonth = YearMonth.from(today).minusMonths(1);
            BigDecimal[] settled = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal unsettled = BigDecimal.ZERO;
            Map<String, BigDecimal> period = new LinkedHashMap<>();
            for (String key : PERIODS) {
                period.put(key, BigDecimal.ZERO);
            }
            for (Map<String, Object> order : backend.<List<Map<String, Object>>>part("orders")) {
                long status = number(order, "status");
                int orderType = (int) number(order, "order_type");
                BigDecimal commission = money(order.get("commission"));
                if (status == 2) {
                    continue;
                }
                if (status == 1) {
                    settled[orderType] = settled[orderType].add(commission);
                } else {
                    unsettled = unsettled.add(commission);
                }
                if (orderType != type) {
                    continue;
                }
                if (status == 1) {
                    YearMonth settledIn = YearMonth.from(today.minusDays(number(order, "settle_days_ago")));
                    addIf(period, "last_month_settlement", settledIn.equals(lastMonth), commission);
                    addIf(period, "thismonth_settlement", settledIn.equals(YearMonth.from(today)), commission);
                }
                long daysAgo = number(order, "days_ago");
                boolean share = Boolean.TRUE.equals(order.get("share"));
                addIf(period, "last_month_payment", YearMonth.from(today.minusDays(daysAgo)).equals(lastMonth), commission);
                addIf(period, "today_payment", daysAgo == 0, commission);
                addIf(period, "today_payment_share", share && daysAgo == 0, commission);
                addIf(period, "yesterday_payment", daysAgo == 1, commission);
                addIf(period, "yesterday_share", share && daysAgo == 1, commission);
            }
            Map<String, Object> balance = balance(backend);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("credit3", balance.get("balance"));
            answer.put("sum_price", text(settled[1].add(settled[2]).add(settled[3])));
            answer.put("withdraw", balance.get("ketixian"));
            answer.put("unliquidated", text(unsettled));
            answer.put("tb_sum_price", text(settled[1]));
            answer.put("jd_sum_price", text(settled[2]));
            answer.put("pdd_sum_price", text(settled[3]));
            period.forEach((key, value) -> answer.put(key, text(value)));
            return answer;
        });
        // the earnings records: the settled orders, newest first
        backend.route("/api/profit/records", params -> {
            List<Map<String, Object>> orders = new ArrayList<>(backend.<List<Map<String, Object>>>part("orders"));
            orders.removeIf(order -> number(order, "status") != 1);
            orders.sort(Comparator.comparingLong(order -> number(order, "settle_days_ago")));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("time", LocalDate.now().minusDays(number(order, "settle_days_ago")).toString());
                record.put("platform", PLATFORMS[(int) number(order, "order_type")]);
                record.put("source", "self".equals(order.get("owner")) ? "自购" : "团队");
                record.put("title", order.get("title"));
                record.put("amount", text(money(order.get("commission"))));
                records.add(record);
            }
            return records;
        });
        backend.route("/api/extract/info", params -> extractInfo(backend));
        // amount: moved from what can be withdrawn to "in progress", for the selected payout account
        backend.route("/api/extract/submit", params -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(params.get("amount").trim());
            } catch (RuntimeException e) {
                throw new BackendServer.Refusal("请输入提现金额");
            }
            if (amount.signum() <= 0) {
                throw new BackendServer.Refusal("提现金额必须大于0");
            }
            if (amount.compareTo(money(balance(backend).get("ketixian"))) > 0) {
                throw new BackendServer.Refusal("提现金额不能超过可提现金额");
            }
            Map<String, Object> account = selectedAccount(backend);
            if (String.valueOf(account.get("account")).isEmpty()) {
                throw new BackendServer.Refusal("请先填写收款账号");
            }
            List<Map<String, Object>> withdrawals = backend.part("withdrawals");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", (long) withdrawals.size() + 1);
            record.put("amount", amount.doubleValue());
            record.put("status", 0L);
            record.put("days_ago", 0L);
            record.put("account_name", account.get("name"));
            record.put("account", account.get("account"));
            withdrawals.add(0, record);
            return extractInfo(backend);
        });
        backend.route("/api/extract/records", params -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> withdrawal : backend.<List<Map<String, Object>>>part("withdrawals")) {
                Map<String, Object> record = new LinkedHashMap<>(withdrawal);
                record.put("time", LocalDate.now().minusDays(number(withdrawal, "days_ago")).toString());
                record.put("amount", text(money(withdrawal.get("amount"))));
                record.put("status_name", number(withdrawal, "status") == 0 ? "提现中" : "已到账");
                records.add(record);
            }
            return records;
        });
        // type: selects that payout account; account (when sent): its new account number
        backend.route("/api/extract/account", params -> {
            Map<String, Object> payout = backend.part("payout");
            Map<String, Object> chosen = null;
            for (Map<String, Object> account : (List<Map<String, Object>>) payout.get("accounts")) {
                if (account.get("type").equals(params.get("type"))) {
                    chosen = account;
                }
            }
            if (chosen == null) {
                throw new BackendServer.Refusal("收款方式错误");
            }
            if (params.containsKey("account")) {
                if (params.get("account").trim().isEmpty()) {
                    throw new BackendServer.Refusal("收款账号不能为空");
                }
                chosen.put("account", params.get("account").trim());
            }
            payout.put("selected", chosen.get("type"));
            return extractInfo(backend);
        });
    }

    private static Map<String, Object> extractInfo(BackendServer backend) {
        Map<String, Object> answer = balance(backend);
        answer.put("account", selectedAccount(backend));
        answer.put("accounts", backend.<Map<String, Object>>part("payout").get("accounts"));
        answer.putAll(backend.part("extract_rules"));
        return answer;
    }

    /** balance: settled earnings less what was paid out; tixianzhong: in progress; ketixian: the rest */
    private static Map<String, Object> balance(BackendServer backend) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, Object> order : backend.<List<Map<String, Object>>>part("orders")) {
            if (number(order, "status") == 1) {
                balance = balance.add(money(order.get("commission")));
            }
        }
        BigDecimal inProgress = BigDecimal.ZERO;
        for (Map<String, Object> withdrawal : backend.<List<Map<String, Object>>>part("withdrawals")) {
            if (number(withdrawal, "status") == 0) {
                inProgress = inProgress.add(money(withdrawal.get("amount")));
            } else {
                balance = balance.subtract(money(withdrawal.get("amount")));
            }
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("balance", text(balance));
        answer.put("tixianzhong", text(inProgress));
        answer.put("ketixian", text(balance.subtract(inProgress)));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> selectedAccount(BackendServer backend) {
        Map<String, Object> payout = backend.part("payout");
        for (Map<String, Object> account : (List<Map<String, Object>>) payout.get("accounts")) {
            if (account.get("type").equals(payout.get("selected"))) {
                return account;
            }
        }
        throw new IllegalStateException("no selected payout account");
    }

    private static void addIf(Map<String, BigDecimal> sums, String key, boolean add, BigDecimal amount) {
        if (add) {
            sums.put(key, sums.get(key).add(amount));
        }
    }

    private static long number(Map<String, Object> record, String key) {
        return ((Number) record.get(key)).longValue();
    }

    private static BigDecimal money(Object amount) {
        return new BigDecimal(String.valueOf(amount));
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
