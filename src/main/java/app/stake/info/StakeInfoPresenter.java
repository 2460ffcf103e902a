/*
 * Loads pool info and hands it to the StakeInfoView as list rows. The constructor pulls its
 * dependencies from the app component and builds a PoolInfoFactory. d then reads the balance
 * stream from the factory's gateway and maps it through PoolInfoMapper into an optional pool info.
 * It turns that into rows and sends each result to the view on the main thread.
 */
package app.stake.info;

import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.wallet.model2.Optional;
import app.wallet.stake.Stake;
import app.ton.briverix.PoolInfoFactory;
import app.ton.briverix.PoolInfoFactory.PoolInfo;
import app.ton.briverix.PoolInfoFactory.PoolInfo.PoolInfoItem;
import app.ton.briverix.PoolInfoMapper;
import app.base.mvp.BasePresenter;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import r0.s.c.j;

public final class StakeInfoPresenter extends BasePresenter<StakeInfoView> {
    /**
     * Built in the constructor; d reads its tonGateway and passes the factory to PoolInfoMapper.
     */
    public PoolInfoFactory getPoolInfo;

    public StakeInfoPresenter(Stake stake) {
        super();

        j.e(stake, "stake");
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder storage = component.storage.get();
        prefsHolder = component.prefsHolder.get();
        resourceManager = component.createResourceManager();
        repository = component.tonGateway.get();
        analytics = component.analyticsTracker();
        getPoolInfo = new PoolInfoFactory(component.tonGateway.get(), component.routerProvider.get());
    }

    @Override
    public void d() {
        PoolInfoFactory getPoolInfo = this.getPoolInfo;

        // d needs the factory set by the constructor; a null field ends in an exception.
        if (getPoolInfo == null) {
            j.k("getPoolInfo");
            throw null;
        }

        io.reactivex.Flowable poolInfo = getPoolInfo.tonGateway.getBalance().map(new PoolInfoMapper<>(getPoolInfo));
        j.d(poolInfo, "tonGateway.getTonBriveRix(\u2026   } ?: Optional()\n\n    }");
        // observeOn moves delivery to the Android main thread, where showItems can touch the
        // adapter. Each emission replaces the whole list.
        io.reactivex.disposables.Disposable disposable = poolInfo.map(PoolToItemsMapper.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                List items = (List) o;
                StakeInfoView view = StakeInfoPresenter.this.C;
                j.d(items, "it");
                view.showItems(items);
            }
        }, ErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE);
        j.d(disposable, "getPoolInfo()\n          \u2026ackTrace()\n            })");
        AppExtensionsKt.addToComposite(disposable, disposables);
    }

    // Turns the pool info into one row per item followed by a footer row; no info gives an empty list.
    public static final class PoolToItemsMapper<T, R> implements o0.b.d0.j {
        /**
         * The mapper is stateless, so one shared instance serves every subscription.
         */
        public static final PoolToItemsMapper INSTANCE = new PoolToItemsMapper<>();

        @Override
        public Object apply(Object t) {
            Optional it = (Optional) t;
            j.e(it, "it");

            ArrayList list = new ArrayList();
            PoolInfo info = (PoolInfo) it.value;
            // Example: info with three items gives three ContentItem rows and then one FooterItem,
            // four rows in all.
            if (info != null) {
                Iterable poolInfoItems = info.poolInfoItems;
                ArrayList contentItems = new ArrayList(AppExtensionsKt.collectionSizeOrDefault(poolInfoItems, 10));
                for (PoolInfoItem item : (Iterable<PoolInfoItem>) poolInfoItems) {
                    contentItems.add(new StakeInfoAdapter.ContentItem(item));
                }
                list.addAll(contentItems);
                list.add(new StakeInfoAdapter.FooterItem());
            }

            // Stays empty when the Optional holds no pool info.
            return list;
        }
    }

    /**
     * Prints the error's stack trace. In RxJava an error ends the stream, so no more rows arrive
     * after it.
     */
    public static final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
        public static final ErrorLogger INSTANCE = new ErrorLogger<>();

        @Override
        public void accept(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
