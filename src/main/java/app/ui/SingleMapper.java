/*
 * RxJava Function wrapping a Kotlin Function1: apply hands the function and its input to a helper
 * and casts the result to Single.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import io.reactivex.functions.Function;

public final class SingleMapper implements Function {
   public final Function1 function;

   public SingleMapper(SingleFactory function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object p0) {
      return (Single) com.google.android.gms.measurement.internal.a_2.b(this.function, "$tmp0", p0, "p0", p0);
   }
}
