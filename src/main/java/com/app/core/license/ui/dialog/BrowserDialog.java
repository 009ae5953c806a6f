package com.app.core.license.ui.dialog;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.app.common.auth.Credentials;
import com.app.core.license.AccountHolder;
import com.app.core.license.AppInfo;
import com.app.core.license.LicenseSource;
import com.app.core.license.event.EntryClick;
import com.w.p.E.login.ConsentDialogs;
import com.w.p.E.login.Handler;
import com.dalvarel.ui.AppContext;
import com.dalvarel.ui.ComponentContext;
import com.app.core.license.ui.LicenseInfo;
import com.app.core.license.ui.ViewState;
import com.app.core.license.util.ReflectionHelper;
import com.app.plugin.core.stats.TrialType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class BrowserDialog extends DialogModel implements LicenseListener {
   private static final Logger log;
   @NotNull
   private final AccountHolder owner;
   private final Map<AppInfo, EventTarget> entries;
   private final LicenseInfo state;
   private final Handler handler;
   private final Executor executor = AppExecutorUtil.getAppExecutorService();
   private static final String[] STRINGS;
   private static final String[] STRING_CACHE;

   // Rebuilds the encoded string table read by decode.
   static {
      String[] decoded = new String[10];
      if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
         STRINGS = decoded;
         STRING_CACHE = new String[] {
            "The installed product has no view in the licence dialog", null, null, null, null, null, null, null, null,
            null
         };
         log = Logger.getInstance(BrowserDialog.class);
      } else {
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '+';
      int offset = -1;
      int key = 48;
      boolean lastBlock = false;

      while (true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch (pos % 7) {
               case 0:
                  mask = 114;
                  break;
               case 1:
                  mask = 12;
                  break;
               case 2:
                  mask = 102;
                  break;
               case 3:
                  mask = 5;
                  break;
               case 4:
                  mask = 95;
                  break;
               case 5:
                  mask = 80;
                  break;
               default:
                  mask = 113;
                  break;
            }

            chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            pos++;
         } while (pos < chars.length);

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         if (lastBlock) {
            break;
         }

         packed = "";
         packedLength = "".length();
         chunkLength = '\u0006';
         offset = -1;
         key = 107;
         lastBlock = true;
      }

      STRINGS = decoded;
      STRING_CACHE = new String[10];
      log = Logger.getInstance(BrowserDialog.class);
      }
   }

   BrowserDialog(
      @NotNull AccountHolder owner,
      @NotNull Handler handler,
      long key,
      @NotNull LicenseInfo state,
      @NotNull Map<AppInfo, EventTarget> entries
   ) {
      super(AppContext.DIALOG);
      long key1 = key ^ 0x334d35cce639L;
      long key2 = key ^ 0x6119c9e3739eL;
      this.owner = owner;
      this.entries = entries;
      this.state = state;
      this.handler = handler;
      this.loadState(key1);
      this.bindListeners(key2);
   }

   @Override
   public void updateSetting(int id, short source, short current) {
      long encoded = (long)id << 32 | (long)source << 48 >>> 32 | (long)current << 48 >>> 48;
      long resourceKey = encoded ^ 0x7abc285e2663L;
      this.handler.open(null, resourceKey);
   }

   @Override
   public void notifySetting(int id, short source, short current) {
      long encoded = (long)id << 32 | (long)source << 48 >>> 32 | (long)current << 48 >>> 48;
      long key = encoded ^ 0x1fb7356461c4L;
      ConsentDialogs.show(this.handler, key, true, null);
   }

   @Override
   public void dispose() {
      if (TrialType.isOn()) {
         if (!this.state.hasPendingRequest()) {
            return;
         }

         this.handler.cancel();
      }

      this.state.clear();
   }

   @Override
   public void openLink(int id, short source, short current) {
      try {
         long encoded = (long)id << 32 | (long)source << 48 >>> 32 | (long)current << 48 >>> 48;
         Executor executor = this.executor;
         Object[] taskArgs = ReflectionHelper.args((Runnable) () -> {
            try {
               long linkKey = 94779996486020L;
               long packed = linkKey ^ 0x6c876ef1428aL;
               int linkId = (int)(packed >>> 32);
               int linkSource = (int)(packed << 32 >>> 48);
               int linkCurrent = (int)(packed << 48 >>> 48);

               try {
                  Object[] linkArgs = ReflectionHelper.args(linkId, (short)linkSource, (short)linkCurrent);
                  Method linkMethod = ReflectionHelper.method(-5055019770069651773L, linkKey);

                  String link;
                  try {
                     link = (String)linkMethod.invoke(null, linkArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }

                  BrowserUtil.browse(link);
               } catch (Exception e) {
                  log.error(e);
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         Method execute = ReflectionHelper.method(7302316474606448713L, encoded);

         try {
            execute.invoke(executor, taskArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private void loadState(long key) {
      try {
         AppInfo info = this.state.getInstalled();
         if (info == null) {
            return;
         }

         Map<AppInfo, EventTarget> entries = this.entries;
         Object[] args = ReflectionHelper.args(info);
         Method method = ReflectionHelper.method(7844013491555753125L, key);

         boolean found;
         try {
            found = (Boolean)method.invoke(entries, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         if (found) {
            return;
         }

         throw new IllegalStateException(decode(738055170 - (char) -30721, -738055170 - -30142, (int)key));
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private void bindListeners(long keyFlags) {
      try {
         long keyConfigure = keyFlags ^ 0x2936b1e40ae5L;
         long keyConnect = keyFlags ^ 0x6174409121e1L;
         long keyFallback = keyFlags ^ 0xd1ace2edd81L;
         long keyOpenLinks = keyFlags ^ 0x2d1fb223fe2cL;
         long keyRedirect = keyFlags ^ 0x33c550f9bc7bL;
         int targetId = (int)(keyRedirect >>> 32);
         int targetSource = (int)(keyRedirect << 32 >>> 48);
         int targetCurrent = (int)(keyRedirect << 48 >>> 48);
         long keyViewState = keyFlags ^ 0x2936b1e40ae5L;
         long keyContext = keyFlags ^ 0x2d1fb223fe2cL;
         long keyBind = keyFlags ^ 0x40be8601ef0L;
         set(PRIMARY_COUNT, Counter.count(this.handler.getPrimary()), keyConfigure);
         boolean on = TrialType.isOn();
         set(SECONDARY_COUNT, Counter.count(this.handler.getSecondary()), keyConfigure);
         derive(SELECTED_TARGET, keyConnect, SELECTED_APP, (Function<AppInfo, EventTarget>) app -> {
            try {
               long lookupKey = 36772934639239L;
               long packed = lookupKey ^ 0x198228b6ebc8L;
               int refreshId = (int)(packed >>> 32);
               int refreshSource = (int)(packed << 32 >>> 48);
               int refreshCurrent = (int)(packed << 48 >>> 48);
               boolean active = TrialType.isOn();
               Map<AppInfo, EventTarget> entries = this.entries;
               Object[] args = ReflectionHelper.args(app);
               Method method = ReflectionHelper.method(-2395982345650270617L, lookupKey);

               Object value;
               try {
                  value = method.invoke(entries, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               EventTarget target = (EventTarget)value;
               if (!active) {
                  return target;
               }

               if (target instanceof Listener) {
                  ((Listener)target).refresh(refreshId, (short)refreshSource, (short)refreshCurrent);
               }

               return target;
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         AppInfo installed = this.state.getInstalled();
         if (!on || installed != null) {
            Object found = installed;
            if (on) {
               Map<AppInfo, EventTarget> entries = this.entries;
               Object[] lookupArgs = ReflectionHelper.args(installed);
               Method lookup = ReflectionHelper.method(-470191590681433695L, keyFlags);

               try {
                  found = lookup.invoke(entries, lookupArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }

            Listener listener = (Listener)found;
            listener.subscribePair(ConnectionEventType.KEY_PAIR, ConnectionEventType.CREDENTIALS, (Consumer<Pair>) pair -> {
               long pairKey = 0x4a86474fd7d4L ^ 0xb3c21792470L;
               KeyPairHolder keyPairs = (KeyPairHolder)pair.first;
               boolean off = TrialType.isOff();
               Credentials credentials = (Credentials)pair.second;
               // Active once a key pair or credentials are present; an empty holder only counts the credentials.
               boolean present;
               if (!off && keyPairs.isEmpty()) {
                  present = credentials != null;
               } else {
                  Object value = off ? keyPairs : keyPairs.getKeyPair();
                  present = value != null || credentials != null;
               }

               set(BrowserDialog.ACTIVE, Boolean.valueOf(present), pairKey);
            }, keyFallback);
            listener.subscribe(
               ConnectionEventType.ENTRY_CLICK,
               (Consumer<EntryClick>) click -> fire(ConnectionEventType.ENTRY_CLICK, click, 0x24f156dbccdeL ^ 0x654b30ed3f7aL),
               keyOpenLinks
            );
         }

         if (!on || installed == null) {
            set(ACTIVE, Boolean.valueOf(true), keyConfigure);
         }

         Map<AppInfo, EventTarget> entries = this.entries;
         Object[] collectArgs = ReflectionHelper.noArgs();
         Method collectMethod = ReflectionHelper.method(-503432398700371172L, keyFlags);

         Object collected;
         try {
            collected = collectMethod.invoke(entries, collectArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         Object[] listArgs = ReflectionHelper.args(collected);
         Method listMethod = ReflectionHelper.method(-491509809029331736L, keyFlags);

         List apps;
         try {
            apps = (List)listMethod.invoke(null, listArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         set(APPS, apps, keyConfigure);
         AppInfo selected = this.state.getPreferred();
         if (on && selected == null) {
            selected = installed;
         }

         if (selected == null) {
            // Falls back to the first listed app unless the list reports none.
            Object candidate = apps;
            boolean noCandidate = false;
            if (on) {
               Object[] checkArgs = ReflectionHelper.noArgs();
               Method checkMethod = ReflectionHelper.method(-504206751883361197L, keyFlags);

               try {
                  noCandidate = (Boolean)checkMethod.invoke(candidate, checkArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (!noCandidate) {
                  Object[] indexArgs = ReflectionHelper.args(0);
                  Method elementMethod = ReflectionHelper.method(-497450973432114114L, keyFlags);

                  try {
                     candidate = elementMethod.invoke(apps, indexArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
            }

            if (!noCandidate) {
               selected = (AppInfo)candidate;
            }
         }

         set(SELECTED_APP, selected, keyConfigure);
         ViewState viewState = this.state.getViewState();
         EventTarget target = (EventTarget)get(targetId, SELECTED_TARGET, (short)targetSource, (short)targetCurrent);
         if (!on) {
            return;
         }

         if (target instanceof Listener) {
            ((Listener)target).set(Listener.VIEW_STATE, viewState, keyViewState);
         }

         subscribe(ConnectionEventType.CONTEXT, (Consumer<ComponentContext>) context -> {
            try {
               long contextKey = 104942441320728L;
               long packed = contextKey ^ 0x1e9cd97aa28fL;
               context.register(
                  ComponentContext.APP_CONTEXT,
                  () -> AppContext.DIALOG,
                  (int)(packed >>> 32),
                  (short)(int)(packed << 32 >>> 48),
                  (short)(int)(packed << 48 >>> 48)
               );
               Map<AppInfo, EventTarget> targets = this.entries;
               Object[] args = ReflectionHelper.noArgs();
               Method method = ReflectionHelper.method(-3374333833921611146L, contextKey);

               Collection collection;
               try {
                  collection = (Collection)method.invoke(targets, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               collection.forEach((Consumer<EventTarget>) eventTarget -> eventTarget.fire(ConnectionEventType.CONTEXT, context, 0x22ba65d754c1L ^ 0x630003e1a765L));
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         }, keyContext);
         ComponentIterable.bind(this, keyBind, this.handler);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public void openEntry(int id, short source, short current) {
      long encoded = (long)id << 32 | (long)source << 48 >>> 32 | (long)current << 48 >>> 48;
      long key = encoded ^ 0x6c8b343c8287L;
      int entryId = (int)(key >>> 32);
      int entrySource = (int)(key << 32 >>> 48);
      int entryCurrent = (int)(key << 48 >>> 48);
      LicenseSource licenseSource = this.owner.getLicenseSource();
      boolean on = TrialType.isOn();
      AppInfo info = (AppInfo)get(entryId, SELECTED_APP, (short)entrySource, (short)entryCurrent);
      boolean fresh = this.isCurrent(info);
      if (on) {
         fresh = !fresh;
      }

      BrowserUtil.browse(licenseSource.buildUrl(info, fresh));
   }

   private boolean isCurrent(@NotNull AppInfo installed) {
      return installed.equals(this.state.getInstalled());
   }

   // Decodes an entry of the string table and caches the result.
   private static String decode(int index, int seed, int key) {
      int slot = (index ^ key ^ 0x20e5) & 0xffff;
      if (STRING_CACHE[slot] == null) {
         char[] chars = STRINGS[slot].toCharArray();
         int base;
         switch (chars[0] & 0xff) {
            case 0: base = 134; break;
            case 1: base = 66; break;
            case 2: base = 63; break;
            case 3: base = 239; break;
            case 4: base = 121; break;
            case 5: base = 249; break;
            case 6: base = 77; break;
            case 7: base = 104; break;
            case 8: base = 52; break;
            case 9: base = 38; break;
            case 10: base = 158; break;
            case 11: base = 188; break;
            case 12: base = 162; break;
            case 13: base = 154; break;
            case 14: base = 59; break;
            case 15: base = 101; break;
            case 16: base = 56; break;
            case 17: base = 124; break;
            case 18: base = 110; break;
            case 19: base = 236; break;
            case 20: base = 232; break;
            case 21: base = 41; break;
            case 22: base = 247; break;
            case 23: base = 50; break;
            case 24: base = 220; break;
            case 25: base = 210; break;
            case 26: base = 12; break;
            case 27: base = 192; break;
            case 28: base = 126; break;
            case 29: base = 62; break;
            case 30: base = 125; break;
            case 31: base = 184; break;
            case 32: base = 90; break;
            case 33: base = 95; break;
            case 34: base = 146; break;
            case 35: base = 172; break;
            case 36: base = 165; break;
            case 37: base = 47; break;
            case 38: base = 115; break;
            case 39: base = 228; break;
            case 40: base = 211; break;
            case 41: base = 80; break;
            case 42: base = 19; break;
            case 43: base = 195; break;
            case 44: base = 93; break;
            case 45: base = 222; break;
            case 46: base = 131; break;
            case 47: base = 111; break;
            case 48: base = 20; break;
            case 49: base = 212; break;
            case 50: base = 150; break;
            case 51: base = 169; break;
            case 52: base = 143; break;
            case 53: base = 68; break;
            case 54: base = 9; break;
            case 55: base = 11; break;
            case 56: base = 238; break;
            case 57: base = 205; break;
            case 58: base = 26; break;
            case 59: base = 253; break;
            case 60: base = 142; break;
            case 61: base = 54; break;
            case 62: base = 86; break;
            case 63: base = 215; break;
            case 64: base = 193; break;
            case 65: base = 145; break;
            case 66: base = 206; break;
            case 67: base = 248; break;
            case 68: base = 119; break;
            case 69: base = 144; break;
            case 70: base = 182; break;
            case 71: base = 251; break;
            case 72: base = 33; break;
            case 73: base = 51; break;
            case 74: base = 58; break;
            case 75: base = 138; break;
            case 76: base = 136; break;
            case 77: base = 166; break;
            case 78: base = 108; break;
            case 79: base = 23; break;
            case 80: base = 255; break;
            case 81: base = 10; break;
            case 82: base = 252; break;
            case 83: base = 1; break;
            case 84: base = 161; break;
            case 85: base = 109; break;
            case 86: base = 204; break;
            case 87: base = 81; break;
            case 88: base = 129; break;
            case 89: base = 123; break;
            case 90: base = 234; break;
            case 91: base = 94; break;
            case 92: base = 17; break;
            case 93: base = 87; break;
            case 94: base = 218; break;
            case 95: base = 227; break;
            case 96: base = 118; break;
            case 97: base = 49; break;
            case 98: base = 130; break;
            case 99: base = 244; break;
            case 100: base = 183; break;
            case 101: base = 85; break;
            case 102: base = 177; break;
            case 103: base = 91; break;
            case 104: base = 149; break;
            case 105: base = 76; break;
            case 106: base = 46; break;
            case 107: base = 15; break;
            case 108: base = 187; break;
            case 109: base = 53; break;
            case 110: base = 180; break;
            case 111: base = 112; break;
            case 112: base = 48; break;
            case 113: base = 221; break;
            case 114: base = 254; break;
            case 115: base = 35; break;
            case 116: base = 78; break;
            case 117: base = 65; break;
            case 118: base = 170; break;
            case 119: base = 116; break;
            case 120: base = 39; break;
            case 121: base = 219; break;
            case 122: base = 186; break;
            case 123: base = 89; break;
            case 124: base = 176; break;
            case 125: base = 29; break;
            case 126: base = 102; break;
            case 127: base = 208; break;
            case 128: base = 214; break;
            case 129: base = 135; break;
            case 130: base = 88; break;
            case 131: base = 42; break;
            case 132: base = 156; break;
            case 133: base = 132; break;
            case 134: base = 157; break;
            case 135: base = 14; break;
            case 136: base = 31; break;
            case 137: base = 40; break;
            case 138: base = 230; break;
            case 139: base = 79; break;
            case 140: base = 141; break;
            case 141: base = 55; break;
            case 142: base = 57; break;
            case 143: base = 106; break;
            case 144: base = 6; break;
            case 145: base = 82; break;
            case 146: base = 84; break;
            case 147: base = 216; break;
            case 148: base = 122; break;
            case 149: base = 243; break;
            case 150: base = 28; break;
            case 151: base = 178; break;
            case 152: base = 7; break;
            case 153: base = 71; break;
            case 154: base = 241; break;
            case 155: base = 137; break;
            case 156: base = 107; break;
            case 157: base = 160; break;
            case 158: base = 2; break;
            case 159: base = 139; break;
            case 160: base = 3; break;
            case 161: base = 175; break;
            case 162: base = 30; break;
            case 163: base = 167; break;
            case 164: base = 229; break;
            case 165: base = 92; break;
            case 166: base = 34; break;
            case 167: base = 64; break;
            case 168: base = 18; break;
            case 169: base = 237; break;
            case 170: base = 155; break;
            case 171: base = 190; break;
            case 172: base = 148; break;
            case 173: base = 69; break;
            case 174: base = 70; break;
            case 175: base = 198; break;
            case 176: base = 117; break;
            case 177: base = 99; break;
            case 178: base = 202; break;
            case 179: base = 224; break;
            case 180: base = 37; break;
            case 181: base = 201; break;
            case 182: base = 13; break;
            case 183: base = 159; break;
            case 184: base = 189; break;
            case 185: base = 60; break;
            case 186: base = 36; break;
            case 187: base = 233; break;
            case 188: base = 185; break;
            case 189: base = 75; break;
            case 190: base = 105; break;
            case 191: base = 100; break;
            case 192: base = 194; break;
            case 193: base = 96; break;
            case 194: base = 67; break;
            case 195: base = 73; break;
            case 196: base = 140; break;
            case 197: base = 72; break;
            case 198: base = 242; break;
            case 199: base = 173; break;
            case 200: base = 163; break;
            case 201: base = 43; break;
            case 202: base = 151; break;
            case 203: base = 174; break;
            case 204: base = 223; break;
            case 205: base = 235; break;
            case 206: base = 5; break;
            case 207: base = 4; break;
            case 208: base = 250; break;
            case 209: base = 147; break;
            case 210: base = 152; break;
            case 211: base = 199; break;
            case 212: base = 207; break;
            case 213: base = 231; break;
            case 214: base = 22; break;
            case 215: base = 103; break;
            case 216: base = 225; break;
            case 217: base = 120; break;
            case 218: base = 61; break;
            case 219: base = 200; break;
            case 220: base = 21; break;
            case 221: base = 127; break;
            case 222: base = 97; break;
            case 223: base = 181; break;
            case 224: base = 203; break;
            case 225: base = 98; break;
            case 226: base = 153; break;
            case 227: base = 133; break;
            case 228: base = 24; break;
            case 229: base = 209; break;
            case 230: base = 25; break;
            case 231: base = 32; break;
            case 232: base = 83; break;
            case 233: base = 191; break;
            case 234: base = 16; break;
            case 235: base = 44; break;
            case 236: base = 113; break;
            case 237: base = 0; break;
            case 238: base = 8; break;
            case 239: base = 171; break;
            case 240: base = 240; break;
            case 241: base = 213; break;
            case 242: base = 114; break;
            case 243: base = 217; break;
            case 244: base = 179; break;
            case 245: base = 164; break;
            case 246: base = 197; break;
            case 247: base = 196; break;
            case 248: base = 74; break;
            case 249: base = 245; break;
            case 250: base = 27; break;
            case 251: base = 168; break;
            case 252: base = 226; break;
            case 253: base = 128; break;
            case 254: base = 45; break;
            default: base = 246; break;
         }

         int mixed = seed ^ key;
         int evenKey = (mixed & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int n = 0; n < chars.length; n++) {
            char c = chars[n];
            if (n % 2 == 0) {
               chars[n] = (char)(c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
            } else {
               chars[n] = (char)(c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
            }
         }

         STRING_CACHE[slot] = new String(chars).intern();
      }

      return STRING_CACHE[slot];
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
