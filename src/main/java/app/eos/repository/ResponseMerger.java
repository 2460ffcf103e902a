/*
 * Merges two IrreversibleActions responses into a new one. The new response takes its last
 * irreversible block from the base response given at construction and its actions from both
 * inputs.
 */
package app.eos.repository;

import chain.rpc.response.IrreversibleActions;

import r0.s.c.j;

public final class ResponseMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public final IrreversibleActions baseResponse;

    @Override
    public final Object apply(Object obj, Object obj2) {
        IrreversibleActions irreversibleActions = (IrreversibleActions) obj;
        IrreversibleActions irreversibleActions2 = (IrreversibleActions) obj2;
        j.e(irreversibleActions, "response1");
        j.e(irreversibleActions2, "response2");
        IrreversibleActions irreversibleActions3 = new IrreversibleActions(this.baseResponse.getLastIrreversibleBlock(), null, 2);
        // Actions of the first response come before those of the second, and duplicates between
        // them are kept.
        irreversibleActions3.getActions().addAll(irreversibleActions.getActions());
        irreversibleActions3.getActions().addAll(irreversibleActions2.getActions());
        return irreversibleActions3;
    }

    public ResponseMerger(IrreversibleActions irreversibleActions) {
        this.baseResponse = irreversibleActions;
    }
}
