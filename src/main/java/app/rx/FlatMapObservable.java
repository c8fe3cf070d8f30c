/*
 * Observable that waits for one value from a Single, maps it to an observable source and relays
 * every event of that source downstream. One observer serves both stages: it subscribes to the
 * Single, then to the mapped source. Its atomic reference holds the current stage's disposable, so
 * dispose reaches whichever stage is active. Errors from either stage or from the mapper go to
 * downstream.onError.
 */
package app.rx;

import actions.ActionMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObservable<T, R> extends Observable<R> {
   final SingleSource<T> source;
   final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

   public FlatMapObservable(SingleSource source, ActionMapper mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   protected final void subscribeActual(Observer<? super R> downstream) {
      FlatMapObserver parent = new FlatMapObserver<>(downstream, this.mapper);
      // Downstream gets the parent before the Single is subscribed, so it can dispose before any
      // value arrives.
      downstream.onSubscribe(parent);
      this.source.subscribe(parent);
   }

   static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements Observer<R>, SingleObserver<T>, Disposable {
      final Observer<? super R> downstream;
      final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

      FlatMapObserver(Observer<? super R> downstream, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
         this.downstream = downstream;
         this.mapper = mapper;
      }

      @Override
      public final void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public final boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public final void onNext(R value) {
         this.downstream.onNext(value);
      }

      @Override
      public final void onSubscribe(Disposable d) {
         // Runs once for the Single and again for the mapped source. replace swaps in the new
         // disposable without disposing the old one, and disposes the new one at once if this
         // observer was already disposed.
         DisposableHelper.replace(this, d);
      }

      @Override
      public final void onSuccess(T value) {
         ObservableSource next;
         try {
            Object apply = this.mapper.apply(value);
            ObjectHelper.requireNonNull(apply, "The mapper returned a null Publisher");
            next = (ObservableSource) apply;
         } catch (Throwable error) {
            // Fatal errors are rethrown; any other failure, including a null result, ends the
            // stream through onError and nothing is subscribed.
            Exceptions.throwIfFatal(error);
            this.downstream.onError(error);
            return;
         }

         next.subscribe(this);
      }
   }
}
