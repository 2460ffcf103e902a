/*
 * The server call runs in the caller's thread, and the returned future is already complete.
 */
package com.radiance.tonclient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Stand-in for the TON SDK's TVM module: the server runs the message against the account and answers with the fees. */
public final class Tvm {
    private final TONContext context;

    public Tvm(TONContext context) {
        this.context = context;
    }

    /**
     * Only the message and the account's BOC are sent; the other options are ignored,
     * unlimitedBalance included, and only the total account fees come back.
     */
    public CompletableFuture<ResultOfRunExecutor> runExecutor(String message, AccountForExecutor account, Object executionOptions, Abi.ABI abi,
                                                              Boolean skipTransactionCheck, Object bocCache, Boolean returnUpdatedAccount) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("message", message);
        request.put("account", ((AccountForExecutor.Account) account).boc);
        Map<String, Object> answer = context.post("executor", request);
        Number fees = (Number) ((Map<?, ?>) answer.get("fees")).get("total_account_fees");
        return CompletableFuture.completedFuture(new ResultOfRunExecutor(new TransactionFees(fees.longValue())));
    }

    public abstract static class AccountForExecutor {
        public static final class Account extends AccountForExecutor {
            final String boc;

            public Account(String boc, Boolean unlimitedBalance) {
                this.boc = boc;
            }
        }
    }

    public static final class TransactionFees {
        private final long totalAccountFees;

        TransactionFees(long totalAccountFees) {
            this.totalAccountFees = totalAccountFees;
        }

        public long getTotalAccountFees() {
            return totalAccountFees;
        }
    }

    public static final class ResultOfRunExecutor {
        private final TransactionFees fees;

        ResultOfRunExecutor(TransactionFees fees) {
            this.fees = fees;
        }

        public TransactionFees getFees() {
            return fees;
        }
    }
}
