/*
 * Function0 holding a kind value; invoke returns Kotlin's Unit singleton whichever kind it holds,
 * with no other effect.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplierSwitch implements Function0 {
   public final int kind;

   public UnitSupplierSwitch(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Unit.INSTANCE;
         default:
            return Unit.INSTANCE;
      }
   }
}
