/*
 * Builds and holds the providers for one Hilt view model component. The constructor first stores
 * the saved state handle, then creates one InstanceFactory per index from 0 to 119, each given the
 * same walletWidgetComponent, this registry and its own index. Index 1 is wrapped by Dagger's
 * DoubleCheck, which calls its factory on the first get() and returns that same instance on every
 * later get() from this registry. The other 119 slots are bare factories to which this class adds
 * no caching. The static getLifecycle accessor reads the handle back out for callers that hold a
 * registry.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Implements Hilt's ViewModelComponent and GeneratedComponent marker interfaces and declares no
 * instance methods, so all of its work happens in the constructor.
 */
public final class ProviderRegistry implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
   /**
    * The view model's saved state, passed in at construction; exposed through the static
    * getLifecycle accessor.
    */
   public final SavedStateHandle savedStateHandle;

   /**
    * Slot 0. Each providerN field is built with index N, so the field suffix, the constructor
    * argument and the slot number always agree; for example provider57 is created with index 57.
    */
   public final InstanceFactory provider0;

   /**
    * Only slot whose factory is wrapped by DoubleCheck, so its type differs from the other slots;
    * keep the wrapping if index 1 is moved or rebuilt.
    */
   public final Provider<app.passcode.PasscodeVerificationHandler> resultCollectorProvider;

   /**
    * Numbering jumps from 0 to 2 because index 1 is held in resultCollectorProvider; there is no
    * provider1, so code that turns a slot number into a field must send 1 there.
    */
   public final InstanceFactory provider2;

   /**
    * Every slot is final and assigned exactly once in the constructor, so the set of factories
    * cannot change after construction; adding a slot means a new field plus a matching constructor
    * line.
    */
   public final InstanceFactory provider3;

   public final InstanceFactory provider4;

   public final InstanceFactory provider5;

   /**
    * These fields are typed as the concrete InstanceFactory rather than Provider, so holders of
    * the registry reach the factory object itself; only index 1 is typed as Provider, since
    * DoubleCheck.provider returns a Provider.
    */
   public final InstanceFactory provider6;

   public final InstanceFactory provider7;

   public final InstanceFactory provider8;

   public final InstanceFactory provider9;

   public final InstanceFactory provider10;

   public final InstanceFactory provider11;

   public final InstanceFactory provider12;

   public final InstanceFactory provider13;

   public final InstanceFactory provider14;

   public final InstanceFactory provider15;

   public final InstanceFactory provider16;

   public final InstanceFactory provider17;

   public final InstanceFactory provider18;

   public final InstanceFactory provider19;

   public final InstanceFactory provider20;

   public final InstanceFactory provider21;

   public final InstanceFactory provider22;

   public final InstanceFactory provider23;

   public final InstanceFactory provider24;

   public final InstanceFactory provider25;

   public final InstanceFactory provider26;

   public final InstanceFactory provider27;

   public final InstanceFactory provider28;

   public final InstanceFactory provider29;

   public final InstanceFactory provider30;

   public final InstanceFactory provider31;

   public final InstanceFactory provider32;

   /**
    * Slots differ only in their index argument, because the component and registry passed in are
    * the same objects for all of them, so two fields built with the same index would be
    * indistinguishable.
    */
   public final InstanceFactory provider33;

   public final InstanceFactory provider34;

   public final InstanceFactory provider35;

   public final InstanceFactory provider36;

   public final InstanceFactory provider37;

   public final InstanceFactory provider38;

   public final InstanceFactory provider39;

   public final InstanceFactory provider40;

   public final InstanceFactory provider41;

   public final InstanceFactory provider42;

   public final InstanceFactory provider43;

   public final InstanceFactory provider44;

   public final InstanceFactory provider45;

   public final InstanceFactory provider46;

   public final InstanceFactory provider47;

   /**
    * Slot 48 sits midway through the run; like its neighbors it is a bare factory, so this class
    * adds no scoping to it and each request gets whatever the factory itself returns.
    */
   public final InstanceFactory provider48;

   public final InstanceFactory provider49;

   public final InstanceFactory provider50;

   public final InstanceFactory provider51;

   public final InstanceFactory provider52;

   public final InstanceFactory provider53;

   public final InstanceFactory provider54;

   public final InstanceFactory provider55;

   public final InstanceFactory provider56;

   public final InstanceFactory provider57;

   public final InstanceFactory provider58;

   public final InstanceFactory provider59;

   public final InstanceFactory provider60;

   public final InstanceFactory provider61;

   public final InstanceFactory provider62;

   public final InstanceFactory provider63;

   public final InstanceFactory provider64;

   public final InstanceFactory provider65;

   public final InstanceFactory provider66;

   public final InstanceFactory provider67;

   public final InstanceFactory provider68;

   public final InstanceFactory provider69;

   public final InstanceFactory provider70;

   public final InstanceFactory provider71;

   public final InstanceFactory provider72;

   public final InstanceFactory provider73;

   public final InstanceFactory provider74;

   public final InstanceFactory provider75;

   public final InstanceFactory provider76;

   public final InstanceFactory provider77;

   public final InstanceFactory provider78;

   public final InstanceFactory provider79;

   public final InstanceFactory provider80;

   public final InstanceFactory provider81;

   public final InstanceFactory provider82;

   public final InstanceFactory provider83;

   public final InstanceFactory provider84;

   public final InstanceFactory provider85;

   public final InstanceFactory provider86;

   public final InstanceFactory provider87;

   public final InstanceFactory provider88;

   public final InstanceFactory provider89;

   public final InstanceFactory provider90;

   public final InstanceFactory provider91;

   public final InstanceFactory provider92;

   public final InstanceFactory provider93;

   public final InstanceFactory provider94;

   public final InstanceFactory provider95;

   public final InstanceFactory provider96;

   public final InstanceFactory provider97;

   public final InstanceFactory provider98;

   public final InstanceFactory provider99;

   public final InstanceFactory provider100;

   public final InstanceFactory provider101;

   public final InstanceFactory provider102;

   public final InstanceFactory provider103;

   public final InstanceFactory provider104;

   public final InstanceFactory provider105;

   public final InstanceFactory provider106;

   public final InstanceFactory provider107;

   public final InstanceFactory provider108;

   public final InstanceFactory provider109;

   public final InstanceFactory provider110;

   public final InstanceFactory provider111;

   public final InstanceFactory provider112;

   public final InstanceFactory provider113;

   public final InstanceFactory provider114;

   public final InstanceFactory provider115;

   public final InstanceFactory provider116;

   public final InstanceFactory provider117;

   public final InstanceFactory provider118;

   /**
    * Highest index. Indices run from 0 to 119 with no gaps or repeats, giving 120 slots in total
    * counting resultCollectorProvider, so a new slot would take index 120.
    */
   public final InstanceFactory provider119;

   /**
    * Receives the outer component and this view model's saved state handle; walletWidgetComponent
    * is handed unchanged to every factory, so all of them share that one component instance.
    */
   public ProviderRegistry(
      final WalletWidgetComponent walletWidgetComponent,
      final ScopeComponent scopeComponent,
      SavedStateHandle savedStateHandle
   ) {
      // Set before any factory is created, so a factory that reads savedStateHandle through the
      // registry it was given finds it already assigned, even while later slots are still null.
      this.savedStateHandle = savedStateHandle;
      // Index 1 is built first and wrapped by DoubleCheck before the others are created. Changing its
      // index or dropping the wrapper changes which instance resultCollectorProvider hands out.
      this.resultCollectorProvider = (Provider) DoubleCheck.provider(new InstanceFactory(walletWidgetComponent, this, 1));
      // The remaining slots are assigned in ascending index order. Until the constructor returns,
      // fields after the one being assigned still hold null, so no factory may be asked for an
      // instance before construction finishes.
      this.provider0 = new InstanceFactory(walletWidgetComponent, this, 0);
      // Index 2 follows 0 directly here because 1 was built above; the third argument is the only
      // per-slot difference, so it must match the field name being assigned.
      this.provider2 = new InstanceFactory(walletWidgetComponent, this, 2);
      this.provider3 = new InstanceFactory(walletWidgetComponent, this, 3);
      this.provider4 = new InstanceFactory(walletWidgetComponent, this, 4);
      this.provider5 = new InstanceFactory(walletWidgetComponent, this, 5);
      this.provider6 = new InstanceFactory(walletWidgetComponent, this, 6);
      this.provider7 = new InstanceFactory(walletWidgetComponent, this, 7);
      this.provider8 = new InstanceFactory(walletWidgetComponent, this, 8);
      this.provider9 = new InstanceFactory(walletWidgetComponent, this, 9);
      this.provider10 = new InstanceFactory(walletWidgetComponent, this, 10);
      this.provider11 = new InstanceFactory(walletWidgetComponent, this, 11);
      this.provider12 = new InstanceFactory(walletWidgetComponent, this, 12);
      this.provider13 = new InstanceFactory(walletWidgetComponent, this, 13);
      this.provider14 = new InstanceFactory(walletWidgetComponent, this, 14);
      this.provider15 = new InstanceFactory(walletWidgetComponent, this, 15);
      this.provider16 = new InstanceFactory(walletWidgetComponent, this, 16);
      this.provider17 = new InstanceFactory(walletWidgetComponent, this, 17);
      this.provider18 = new InstanceFactory(walletWidgetComponent, this, 18);
      this.provider19 = new InstanceFactory(walletWidgetComponent, this, 19);
      this.provider20 = new InstanceFactory(walletWidgetComponent, this, 20);
      this.provider21 = new InstanceFactory(walletWidgetComponent, this, 21);
      this.provider22 = new InstanceFactory(walletWidgetComponent, this, 22);
      this.provider23 = new InstanceFactory(walletWidgetComponent, this, 23);
      this.provider24 = new InstanceFactory(walletWidgetComponent, this, 24);
      this.provider25 = new InstanceFactory(walletWidgetComponent, this, 25);
      this.provider26 = new InstanceFactory(walletWidgetComponent, this, 26);
      this.provider27 = new InstanceFactory(walletWidgetComponent, this, 27);
      this.provider28 = new InstanceFactory(walletWidgetComponent, this, 28);
      this.provider29 = new InstanceFactory(walletWidgetComponent, this, 29);
      this.provider30 = new InstanceFactory(walletWidgetComponent, this, 30);
      this.provider31 = new InstanceFactory(walletWidgetComponent, this, 31);
      this.provider32 = new InstanceFactory(walletWidgetComponent, this, 32);
      this.provider33 = new InstanceFactory(walletWidgetComponent, this, 33);
      this.provider34 = new InstanceFactory(walletWidgetComponent, this, 34);
      this.provider35 = new InstanceFactory(walletWidgetComponent, this, 35);
      this.provider36 = new InstanceFactory(walletWidgetComponent, this, 36);
      this.provider37 = new InstanceFactory(walletWidgetComponent, this, 37);
      this.provider38 = new InstanceFactory(walletWidgetComponent, this, 38);
      this.provider39 = new InstanceFactory(walletWidgetComponent, this, 39);
      this.provider40 = new InstanceFactory(walletWidgetComponent, this, 40);
      this.provider41 = new InstanceFactory(walletWidgetComponent, this, 41);
      this.provider42 = new InstanceFactory(walletWidgetComponent, this, 42);
      this.provider43 = new InstanceFactory(walletWidgetComponent, this, 43);
      this.provider44 = new InstanceFactory(walletWidgetComponent, this, 44);
      this.provider45 = new InstanceFactory(walletWidgetComponent, this, 45);
      this.provider46 = new InstanceFactory(walletWidgetComponent, this, 46);
      this.provider47 = new InstanceFactory(walletWidgetComponent, this, 47);
      this.provider48 = new InstanceFactory(walletWidgetComponent, this, 48);
      this.provider49 = new InstanceFactory(walletWidgetComponent, this, 49);
      this.provider50 = new InstanceFactory(walletWidgetComponent, this, 50);
      this.provider51 = new InstanceFactory(walletWidgetComponent, this, 51);
      this.provider52 = new InstanceFactory(walletWidgetComponent, this, 52);
      this.provider53 = new InstanceFactory(walletWidgetComponent, this, 53);
      this.provider54 = new InstanceFactory(walletWidgetComponent, this, 54);
      this.provider55 = new InstanceFactory(walletWidgetComponent, this, 55);
      this.provider56 = new InstanceFactory(walletWidgetComponent, this, 56);
      this.provider57 = new InstanceFactory(walletWidgetComponent, this, 57);
      this.provider58 = new InstanceFactory(walletWidgetComponent, this, 58);
      this.provider59 = new InstanceFactory(walletWidgetComponent, this, 59);
      this.provider60 = new InstanceFactory(walletWidgetComponent, this, 60);
      this.provider61 = new InstanceFactory(walletWidgetComponent, this, 61);
      this.provider62 = new InstanceFactory(walletWidgetComponent, this, 62);
      this.provider63 = new InstanceFactory(walletWidgetComponent, this, 63);
      this.provider64 = new InstanceFactory(walletWidgetComponent, this, 64);
      this.provider65 = new InstanceFactory(walletWidgetComponent, this, 65);
      this.provider66 = new InstanceFactory(walletWidgetComponent, this, 66);
      this.provider67 = new InstanceFactory(walletWidgetComponent, this, 67);
      this.provider68 = new InstanceFactory(walletWidgetComponent, this, 68);
      this.provider69 = new InstanceFactory(walletWidgetComponent, this, 69);
      this.provider70 = new InstanceFactory(walletWidgetComponent, this, 70);
      this.provider71 = new InstanceFactory(walletWidgetComponent, this, 71);
      this.provider72 = new InstanceFactory(walletWidgetComponent, this, 72);
      this.provider73 = new InstanceFactory(walletWidgetComponent, this, 73);
      this.provider74 = new InstanceFactory(walletWidgetComponent, this, 74);
      this.provider75 = new InstanceFactory(walletWidgetComponent, this, 75);
      this.provider76 = new InstanceFactory(walletWidgetComponent, this, 76);
      this.provider77 = new InstanceFactory(walletWidgetComponent, this, 77);
      this.provider78 = new InstanceFactory(walletWidgetComponent, this, 78);
      this.provider79 = new InstanceFactory(walletWidgetComponent, this, 79);
      this.provider80 = new InstanceFactory(walletWidgetComponent, this, 80);
      this.provider81 = new InstanceFactory(walletWidgetComponent, this, 81);
      this.provider82 = new InstanceFactory(walletWidgetComponent, this, 82);
      this.provider83 = new InstanceFactory(walletWidgetComponent, this, 83);
      this.provider84 = new InstanceFactory(walletWidgetComponent, this, 84);
      this.provider85 = new InstanceFactory(walletWidgetComponent, this, 85);
      this.provider86 = new InstanceFactory(walletWidgetComponent, this, 86);
      this.provider87 = new InstanceFactory(walletWidgetComponent, this, 87);
      this.provider88 = new InstanceFactory(walletWidgetComponent, this, 88);
      this.provider89 = new InstanceFactory(walletWidgetComponent, this, 89);
      this.provider90 = new InstanceFactory(walletWidgetComponent, this, 90);
      this.provider91 = new InstanceFactory(walletWidgetComponent, this, 91);
      this.provider92 = new InstanceFactory(walletWidgetComponent, this, 92);
      this.provider93 = new InstanceFactory(walletWidgetComponent, this, 93);
      this.provider94 = new InstanceFactory(walletWidgetComponent, this, 94);
      this.provider95 = new InstanceFactory(walletWidgetComponent, this, 95);
      this.provider96 = new InstanceFactory(walletWidgetComponent, this, 96);
      this.provider97 = new InstanceFactory(walletWidgetComponent, this, 97);
      this.provider98 = new InstanceFactory(walletWidgetComponent, this, 98);
      this.provider99 = new InstanceFactory(walletWidgetComponent, this, 99);
      this.provider100 = new InstanceFactory(walletWidgetComponent, this, 100);
      this.provider101 = new InstanceFactory(walletWidgetComponent, this, 101);
      this.provider102 = new InstanceFactory(walletWidgetComponent, this, 102);
      this.provider103 = new InstanceFactory(walletWidgetComponent, this, 103);
      this.provider104 = new InstanceFactory(walletWidgetComponent, this, 104);
      this.provider105 = new InstanceFactory(walletWidgetComponent, this, 105);
      this.provider106 = new InstanceFactory(walletWidgetComponent, this, 106);
      this.provider107 = new InstanceFactory(walletWidgetComponent, this, 107);
      this.provider108 = new InstanceFactory(walletWidgetComponent, this, 108);
      this.provider109 = new InstanceFactory(walletWidgetComponent, this, 109);
      this.provider110 = new InstanceFactory(walletWidgetComponent, this, 110);
      this.provider111 = new InstanceFactory(walletWidgetComponent, this, 111);
      this.provider112 = new InstanceFactory(walletWidgetComponent, this, 112);
      this.provider113 = new InstanceFactory(walletWidgetComponent, this, 113);
      this.provider114 = new InstanceFactory(walletWidgetComponent, this, 114);
      this.provider115 = new InstanceFactory(walletWidgetComponent, this, 115);
      this.provider116 = new InstanceFactory(walletWidgetComponent, this, 116);
      this.provider117 = new InstanceFactory(walletWidgetComponent, this, 117);
      this.provider118 = new InstanceFactory(walletWidgetComponent, this, 118);
      // Last assignment. Once it runs, every final field has its value, which Java requires before
      // the constructor may complete normally.
      this.provider119 = new InstanceFactory(walletWidgetComponent, this, 119);
   }

   /**
    * Static so that callers holding only a registry reference can read the handle. It returns the
    * very object passed to the constructor, and a null registry throws NullPointerException.
    */
   public static SavedStateHandle getLifecycle(ProviderRegistry registry) {
      return registry.savedStateHandle;
   }
}
