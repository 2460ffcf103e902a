/*
 * Maps stored pool info rows into an Optional BriveRixInfo and serves as the map step of
 * TonWalletRepository.getBalance. Only the row that r0.n.g.k picks from the list is converted.
 * When that pick is null, the result comes from the two-argument Optional constructor instead.
 * Columns that saveBalance stores after parsing with new BigInteger are turned back into strings
 * with toString, so the result has the same shape as the one BriveRixInfoMapper builds from the
 * network.
 */
package app.ton.briverix.repository;

import app.briverix.info.BriveRixInfo;
import app.ton.briverix.model.BriverixInfo;
import app.wallet.model2.Optional;

import java.util.List;

import o0.b.d0.j;

/**
 * Takes the first record from the table {@link app.ton.briverix.model.BriverixInfo} and maps it to {@link BriveRixInfo}.
 */
public final class FirstBriveRixInfoMapper<T, R> implements j {
    public static final FirstBriveRixInfoMapper INSTANCE = new FirstBriveRixInfoMapper<>();

    @Override
    public Object apply(Object it) {
        List list = (List) it;
        r0.s.c.j.e(list, "it");
        BriverixInfo entity = (BriverixInfo) r0.n.g.k(list);
        Optional result;
        if (entity != null) {
            String poolAddress = entity.getPoolAddress();
            boolean poolClosed = entity.getPoolClosed();
            // toString turns each stored numeric column back into the string form that
            // BriveRixInfo carries.
            String minStake = entity.getMinStake().toString();
            r0.s.c.j.d(minStake, "from.minStake.toString()");
            String validatorAssurance = entity.getValidatorAssurance().toString();
            r0.s.c.j.d(validatorAssurance, "from.validatorAssurance.toString()");
            String validatorRewardFraction = entity.getValidatorRewardFraction().toString();
            r0.s.c.j.d(validatorRewardFraction, "from.validatorRewardFraction.toString()");
            String balanceTreshold = entity.getBalanceTreshold().toString();
            r0.s.c.j.d(balanceTreshold, "from.balanceTreshold.toString()");
            String validatorWallet = entity.getValidatorWallet();
            String stakeFee = entity.getStakeFee().toString();
            r0.s.c.j.d(stakeFee, "from.stakeFee.toString()");
            String estimatedAnnualReward = entity.getEstimatedAnnualReward();
            // The stored age fills the position that BriveRixInfoMapper fills with roundsLast.
            long age = entity.getAge();
            long participantsCount = entity.getParticipantsCount();
            String balance = entity.getBalance().toString();
            r0.s.c.j.d(balance, "from.balance.toString()");
            String lockTime = entity.getLockTime();
            // Positions this row does not supply are filled with constants: empty strings for
            // participantRewardFraction, retOrReinvFee and proxyFee, null for participant, and the
            // same "Brown Surf" label that BriveRixInfoMapper passes.
            BriveRixInfo info = new BriveRixInfo(
                    poolAddress,
                    poolClosed,
                    minStake,
                    validatorAssurance,
                    "",
                    validatorRewardFraction,
                    balanceTreshold,
                    validatorWallet,
                    stakeFee,
                    "",
                    "",
                    null,
                    "Brown Surf",
                    estimatedAnnualReward,
                    age,
                    participantsCount,
                    balance,
                    lockTime
            );
            result = new Optional<>(info);
        } else {
            // With no row, the Optional is created with null and 1 rather than through the
            // one-argument constructor used above.
            result = new Optional<>(null, 1);
        }

        return result;
    }
}
