/*
 * Builds a BriveRixInfo from a pool info network response and serves as the map step of
 * TonWalletRepository.findBalance. Each value is read by walking response.getData(), and for pool
 * settings also getPoolInfo(), and any null along that path selects a default. Amount-like strings
 * default to "0", while addresses, fractions and the validator wallet default to "". A missing
 * participantInfo leaves participant null.
 */
package app.ton.briverix.repository;

import app.briverix.info.BriveRixInfo;
import app.network.model.history.BriveRixInfoResponse;

import java.util.HashMap;

import o0.b.d0.j;

/**
 * Maps the BriveRix info response to {@link BriveRixInfo}.
 */
public final class BriveRixInfoMapper<T, R> implements j {
    public static final BriveRixInfoMapper INSTANCE = new BriveRixInfoMapper<>();

    @Override
    public Object apply(Object it) {
        BriveRixInfoResponse response = (BriveRixInfoResponse) it;
        r0.s.c.j.e(response, "it");
        r0.s.c.j.e(response, "from");
        BriveRixInfoResponse.BriveRixInfo data;
        BriveRixInfoResponse.BriveRixInfo.PoolInfo poolInfo;

        // response.getData() is read again before each field, so each field picks its default on
        // its own; a null data object gives every field its default.
        data = response.getData();
        String poolAddress;
        if (data == null || (poolAddress = data.getPoolAddress()) == null) {
            poolAddress = "";
        }

        data = response.getData();
        boolean reinvestDefault = false;
        Boolean closed;
        boolean poolClosed;
        // Three null checks in a row: missing data, missing poolInfo or a null poolClosed all give
        // false.
        if (data != null && (poolInfo = data.getPoolInfo()) != null && (closed = poolInfo.getPoolClosed()) != null) {
            poolClosed = closed;
        } else {
            poolClosed = false;
        }

        data = response.getData();
        String minStake;
        // minStake keeps the response string unparsed; only null is replaced, so a non-numeric
        // string passes through as is.
        if (data == null || (poolInfo = data.getPoolInfo()) == null || (minStake = poolInfo.getMinStake()) == null) {
            minStake = "0";
        }

        data = response.getData();
        String validatorAssurance;
        // validatorAssurance, the two reward fractions and validatorWallet fall back to an empty
        // string, not to "0".
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (validatorAssurance = poolInfo.getValidatorAssurance()) == null) {
            validatorAssurance = "";
        }

        data = response.getData();
        String participantRewardFraction;
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (participantRewardFraction = poolInfo.getParticipantRewardFraction()) == null) {
            participantRewardFraction = "";
        }

        data = response.getData();
        String validatorRewardFraction;
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (validatorRewardFraction = poolInfo.getValidatorRewardFraction()) == null) {
            validatorRewardFraction = "";
        }

        data = response.getData();
        String balanceThreshold;
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (balanceThreshold = poolInfo.getBalanceThreshold()) == null) {
            balanceThreshold = "0";
        }

        data = response.getData();
        String validatorWallet;
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (validatorWallet = poolInfo.getValidatorWallet()) == null) {
            validatorWallet = "";
        }

        data = response.getData();
        String stakeFee;
        if (data == null || (poolInfo = data.getPoolInfo()) == null || (stakeFee = poolInfo.getStakeFee()) == null) {
            stakeFee = "0";
        }

        data = response.getData();
        String retOrReinvFee;
        if (data == null || (poolInfo = data.getPoolInfo()) == null
                || (retOrReinvFee = poolInfo.getRetOrReinvFee()) == null) {
            retOrReinvFee = "0";
        }

        data = response.getData();
        String proxyFee;
        if (data == null || (poolInfo = data.getPoolInfo()) == null || (proxyFee = poolInfo.getProxyFee()) == null) {
            proxyFee = "0";
        }

        data = response.getData();
        BriveRixInfo.Participant participant;
        // participant is built only when participantInfo is present. In that case total,
        // withdrawValue and reward each default to "0" and reinvest to false, and stakes is passed
        // on even when null.
        if ((data != null ? data.getParticipantInfo() : null) == null) {
            participant = null;
        } else {
            String total = response.getData().getParticipantInfo().getTotal();
            String totalOrZero = total != null ? total : "0";
            String withdrawValue = response.getData().getParticipantInfo().getWithdrawValue();
            String withdrawValueOrZero = withdrawValue != null ? withdrawValue : "0";
            Boolean reinvest = response.getData().getParticipantInfo().getReinvest();
            boolean reinvestValue = reinvest != null ? reinvest.booleanValue() : reinvestDefault;
            String reward = response.getData().getParticipantInfo().getReward();
            String rewardOrZero = reward != null ? reward : "0";
            HashMap<String, String> stakes = response.getData().getParticipantInfo().getStakes();
            // The last four constructor arguments are always null here.
            participant = new BriveRixInfo.Participant(totalOrZero, withdrawValueOrZero, reinvestValue, rewardOrZero,
                    stakes, null, null, null, null);
        }

        data = response.getData();
        Double annualReward;
        String estimatedAnnualReward;
        // The Double is formatted with String.valueOf, so 7.25 gives "7.25" and 7.0 gives "7.0";
        // without a value the fixed default "5.5" is used.
        if (data == null || (annualReward = data.getEstimatedAnnualReward()) == null
                || (estimatedAnnualReward = String.valueOf(annualReward.doubleValue())) == null) {
            estimatedAnnualReward = "5.5";
        }

        data = response.getData();
        // participantsCount starts at 0 and is overwritten only when data and its count are both
        // present; roundsLast follows the same rule through an explicit else.
        long participantsCount = 0L;
        Long roundsLastValue;
        long roundsLast;
        if (data != null && (roundsLastValue = data.getRoundsLast()) != null) {
            roundsLast = roundsLastValue;
        } else {
            roundsLast = 0L;
        }

        data = response.getData();
        if (data != null) {
            Long count = data.getParticipantsCount();
            if (count != null) {
                participantsCount = count;
            }
        }

        data = response.getData();
        String balance;
        // The pool balance keeps its string form and is "0" when absent.
        if (data == null || (balance = data.getBalance()) == null) {
            balance = "0";
        }

        data = response.getData();
        Long lockTimeValue;
        String lockTime;
        // lockTime arrives as a Long and is stored as its decimal text, so 86400 becomes "86400";
        // missing data or a missing value gives "0".
        if (data == null || (lockTimeValue = data.getLockTime()) == null
                || (lockTime = String.valueOf(lockTimeValue.longValue())) == null) {
            lockTime = "0";
        }

        // Arguments must follow the BriveRixInfo constructor order. roundsLast fills the slot that
        // FirstBriveRixInfoMapper fills with age.
        return new BriveRixInfo(poolAddress, poolClosed, minStake, validatorAssurance, participantRewardFraction,
                validatorRewardFraction, balanceThreshold, validatorWallet, stakeFee, retOrReinvFee, proxyFee,
                participant, "Brown Surf", estimatedAnnualReward, roundsLast, participantsCount, balance, lockTime);
    }
}
