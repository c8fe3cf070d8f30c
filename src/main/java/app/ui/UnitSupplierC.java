/*
 * Function0 with no side effects that always returns Kotlin's Unit singleton.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplierC implements Function0 {

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
