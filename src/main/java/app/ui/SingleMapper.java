package app.ui;

import functions.OneArgFunction;

import rx.Single;

import rxfunctions.Function;

public final class SingleMapper implements Function {
   public final OneArgFunction function;

   public SingleMapper(SingleFactory function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object p0) {
      return (Single) com.google.android.gms.measurement.internal.a_2.b(this.function, "$tmp0", p0, "p0", p0);
   }
}
