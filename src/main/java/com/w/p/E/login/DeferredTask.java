/*
 * Runs a text submission through a TaskSubmitter as a tracked background Future and turns its
 * outcome into listener callbacks and a finished flag. schedule hands text to the source, stores
 * the tracked Future, and routes a TaskException into process as an error result. cancel and
 * process both end in processInternal, which notifies the inherited filter listeners and, for an
 * invalid result, marks the task finished and fires onEnd. Before a new submission or a cancel,
 * any stored Future is probed and possibly stopped through reflectively found methods. Much of the
 * branching depends on whether LoginState.current() returns null, and user-facing text comes from
 * IdeBundle keys fetched through decryptString's cache.
 */
package com.w.p.E.login;

import com.app.plugin.core.rpc.LicenseInfo;
import com.app.plugin.core.rpc.ReflectionHelper;
import com.dralafen.rpc.TaskException;
import com.dralafen.rpc.TaskSubmitter;
import com.dalvarel.ui.AuthCredentials;
import com.intellij.ide.IdeBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Future;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * State is shared with the superclass: filter, environments and session are inherited and used
 * here without being set. The stored Future and the finished flag are the only mutable state kept
 * here, and they are not synchronized.
 */
public class DeferredTask extends OnlineChecker {
   @NotNull
   private final TaskSubmitter<AuthCredentials> source;
   /**
    * Chooses between the two message keys in getMessage and is otherwise only reported through
    * isCancellable.
    */
   private final boolean cancellable;
   @Nullable
   private final String title;
   /**
    * Starts false and is set to true only by processInternal, when the final result is not valid.
    * Nothing here resets it, so a later valid result leaves it true.
    */
   private boolean finished;
   /**
    * Holds the tracked Future from the latest schedule call. Both schedule and cancel probe it
    * before acting, and it stays null until the first successful submission.
    */
   private Future<?> future;
   /**
    * Read by decryptString only for slots that are missing from stringCache.
    */
   private static final String[] stringTable;
   /**
    * Holds 18 interned strings by index, filled in the static initializer and read by
    * decryptString.
    */
   private static final String[] stringCache;

   /**
    * The probe filter goes to the superclass. The null check runs before any field is assigned, so
    * a null source throws through reportNull(0) and leaves no partly built object.
    */
   public DeferredTask(ProbeFilter probeFilter, @NotNull TaskSubmitter<AuthCredentials> source, boolean cancellable, @Nullable String title) {
      super(probeFilter);
      if (source == null) {
         reportNull(0);
      }

      this.source = source;
      this.cancellable = cancellable;
      this.title = title;
   }

   /**
    * Returns whatever the source reports, so null is possible. getMessage treats a null
    * description as the signal to build the longer composed message.
    */
   @Nullable
   public String getDescription() {
      return this.source.getDescription();
   }

   /**
    * The null check runs before any work, so a null result throws IllegalArgumentException instead
    * of reaching processInternal. Results passed in here are never marked as cancelled.
    */
   @Override
   protected void process(@NotNull LicenseInfo<AuthCredentials> result) {
      if (result == null) {
         reportNull(1);
      }

      this.processInternal(result, false);
   }

   /**
    * Shared end point for process and cancel. The cancelled argument only travels through to each
    * listener's onEnd, so the two callers differ only in the result they pass and that flag.
    */
   private void processInternal(@NotNull LicenseInfo<AuthCredentials> result, boolean cancelled) {
      // Whether this value is null decides the null check below, the environment attach and the
      // onProcess notification. When it is null, only the final validity test runs.
      String flag = LoginState.current();
      if (flag != null && result == null) {
         reportNull(2);
      }

      // Validity is read once here, and the attach step below depends on this first reading.
      boolean valid = result.isValid();
      if (flag != null) {
         if (!valid) {
            // For an invalid result, each inherited environment is attached to the current session
            // id before the listeners hear about the result.
            this.environments.forEach((environment) -> {
               environment.attach(this.session.getId());
            });
         }

         // Each listener gets the result with an int and two shorts taken from one constant: the
         // int is the top 32 bits, the first short is bits 16 to 31, and the second short is the
         // low 16 bits.
         this.filter.forEach((listener) -> {
            // the long packs an int and two shorts
            long packed = 0x41a9c5938db4L ^ 0x33ddb226f2d2L;
            listener.onProcess((int) (packed >>> 32), result, (short) (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
         });
         // Validity is read again after the listeners have had the result. The finish decision
         // below uses this second reading, so the outcome can differ from the one that drove the
         // attach step.
         valid = result.isValid();
      }

      // A valid result leaves finished false and fires no onEnd, so only an invalid result ends
      // the task.
      if (valid) {
         return;
      }

      // Set before the listeners are told, so any listener that checks isFinished from onEnd
      // already sees true.
      this.finished = true;
      this.filter.forEach((listener) -> {
         listener.onEnd(0x1996c39cbefaL ^ 0x519df05a71a9L, cancelled);
      });
   }

   /**
    * Builds the progress text from IdeBundle keys. Every key and fixed argument comes from
    * decryptString with the caller's key, cast to int, so the same key must be passed on every
    * call to reach the same strings. The result must be non-null, and the check at the end
    * enforces this through reportNull(3).
    */
   @NotNull
   @Nls
   public String getMessage(long key) {
      String flag = LoginState.current();
      String description = this.getDescription();
      String message;
      // Short path: a non-null flag and description give a single message with the description as
      // its only argument, and the key depends on isCancellable.
      if (flag != null && description != null) {
         if (this.isCancellable()) {
            message = IdeBundle.message(decryptString(1236514380 + 5559, 1236514380 + 13990, (int) key), new Object[]{description});
         } else {
            message = IdeBundle.message(decryptString(1236514380 + 5558, -1236514380 - 11118, (int) key), new Object[]{description});
         }
      } else {
         // Long path: a display name is chosen first, then combined with two more fixed strings
         // into one message.
         String name;
         // A non-null flag with a title set uses the title directly. Otherwise the name comes from
         // a bundle key: a fixed key when the flag is non-null, or the description itself used as
         // the key when the flag is null.
         if (flag != null && this.title != null) {
            name = this.title;
         } else {
            String nameKey = flag != null ? decryptString(1236514380 + 5563, -1236514380 - 3270, (int) key) : description;
            name = IdeBundle.message(nameKey, new Object[0]);
         }

         // Formats the name together with two fixed strings into a three-argument message.
         message = IdeBundle.message(decryptString(1236514380 + 5562, -1236514380 - 1984, (int) key),
               new Object[]{name, decryptString(1236514380 + 5561, -1236514380 - 12244, (int) key),
               decryptString(1236514380 + 5560, -1236514380 - 8147, (int) key)});
         // With a null flag, the composed message is replaced by one built from the description.
         // The calls use the same two keys as the short path above.
         if (flag == null) {
            if (this.isCancellable()) {
               message = IdeBundle.message(decryptString(1236514380 + 5559, 1236514380 + 13990, (int) key), new Object[]{description});
            }

            message = IdeBundle.message(decryptString(1236514380 + 5558, -1236514380 - 11118, (int) key), new Object[]{description});
         }
      }

      // Matches the @NotNull on the return type: a null message throws IllegalStateException via
      // reportNull(3) and is never returned.
      if (message == null) {
         reportNull(3);
      }

      return message;
   }

   /**
    * Delegates to the source with no extra condition.
    */
   public boolean isReady() {
      return this.source.isReady();
   }

   /**
    * Submits text and remembers the tracked Future. Any exception, checked or not, leaves through
    * sneakyThrow without a throws clause. A TaskException from submit is not thrown; it is turned
    * into an error result and passed to process, so listeners see a failed submission the same way
    * as any other result.
    */
   public void schedule(@NotNull String text, long key) {
      try {
         // The key passed to track is the caller's key XORed with a fixed constant. The unmodified
         // key is the one used for the reflective method lookups below.
         long trackKey = key ^ 0x39b174504496L;
         String flag = LoginState.current();
         if (text == null) {
            reportNull(4);
         }

         // A stored Future is probed only when the flag is non-null. On the first call, future is
         // still null, so the probe is skipped.
         if (flag != null && this.future != null) {
            Future<?> pending = this.future;
            Object[] args = ReflectionHelper.emptyArgs();
            // The method is looked up by a fixed id plus the caller's key, called with no
            // arguments on the stored Future, and its result is cast to Boolean. A different
            // return type would raise ClassCastException.
            Method method = ReflectionHelper.findMethod(1796659479157686892L, key);
            boolean state;
            try {
               state = (Boolean) method.invoke(pending, args);
            } catch (InvocationTargetException e) {
               // Unwrapping makes the real exception from the invoked method surface, not the
               // reflection wrapper.
               throw e.getTargetException();
            }

            // When the probe returns false, a second looked-up method is called on the same Future
            // with the single argument true.
            if (!state) {
               Future<?> current = this.future;
               Object[] cancelArgs = ReflectionHelper.booleanArgs(true);
               Method cancelMethod = ReflectionHelper.findMethod(1796871039574584655L, key);
               try {
                  cancelMethod.invoke(current, cancelArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         }

         try {
            // The new Future replaces the old one only after submit and track both succeed. If
            // submit throws TaskException, the previous Future stays stored.
            this.future = this.track(trackKey, this.source.submit(text));
         } catch (TaskException e) {
            this.process(LicenseInfo.fromError(e));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean isCancellable() {
      return this.cancellable;
   }

   /**
    * The key is not read, and the result is the flag set by processInternal.
    */
   @Override
   public boolean isFinished(long key) {
      return this.finished;
   }

   /**
    * Runs the same probe of the stored Future as schedule, using its own pair of method ids. It
    * then always finishes through processInternal with LicenseInfo.ok() and cancelled set to true,
    * so listeners get an end signal marked as cancelled only if that result reads as not valid.
    */
   @Override
   public void cancel(long key) {
      try {
         String flag = LoginState.current();
         if (flag != null && this.future != null) {
            Future<?> pending = this.future;
            Object[] args = ReflectionHelper.emptyArgs();
            Method method = ReflectionHelper.findMethod(-7452203510655237609L, key);
            boolean state;
            try {
               state = (Boolean) method.invoke(pending, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            if (!state) {
               Future<?> current = this.future;
               Object[] cancelArgs = ReflectionHelper.booleanArgs(true);
               Method cancelMethod = ReflectionHelper.findMethod(-7452132928228283084L, key);
               try {
                  cancelMethod.invoke(current, cancelArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         }

         this.processInternal(LicenseInfo.ok(), true);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Ignores its three arguments. Each listener's onNotify receives this task, plus an int and two
    * shorts unpacked from a constant the same way as in processInternal.
    */
   @Override
   void notifyListeners(int id, short first, short second) {
      this.filter.forEach((listener) -> {
         // the long packs an int and two shorts
         long packed = 0x3e9282c0decL ^ 0x32485a54de21L;
         listener.onNotify(this, (int) (packed >>> 32), (short) (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
      });
   }

   private static void reportNull(int index) {
      long key = 35587565890530L;
      String flag = LoginState.current();
      String format;
      switch(index) {
      case 3:
         format = decryptString(533061690 + (char) -18304, -533061690 + -(char) -16848, (int) key);
         break;
      default:
         format = decryptString(533061690 + (char) -18303, -533061690 + -(char) -9696, (int) key);
      }

      // With a non-null flag, the argument array has two slots for the return case (index 3) and
      // three for the parameter cases.
      int size;
      if (flag == null) {
         size = index;
      } else if (index == 3) {
         size = 2;
      } else {
         size = 3;
      }

      Object[] args = new Object[size];
      // The first argument depends on the index, and indexes 1 and 2 share the same string.
      if (flag != null) {
         switch(index) {
         case 1:
         case 2:
            args[0] = decryptString(533061690 + (char) -18310, 533061690 + (char) -23391, (int) key);
            break;
         case 3:
            args[0] = decryptString(533061690 + (char) -18307, -533061690 + -(char) -11258, (int) key);
            break;
         case 4:
            args[0] = decryptString(533061690 + (char) -18308, -533061690 + -(char) -16050, (int) key);
            break;
         default:
            args[0] = decryptString(533061690 + (char) -18309, 533061690 + (char) -23090, (int) key);
         }
      }

      // Fall-through fills the second argument. With a non-null flag, indexes other than 3 take
      // the default string and stop, while index 3 jumps straight to its own case.
      switch(index) {
      default:
         args[1] = decryptString(533061690 + (char) -18313, -533061690 + -(char) -8462, (int) key);
         if (flag != null) {
            break;
         }
      case 3:
         args[1] = decryptString(533061690 + (char) -18314, -533192760 - -(char) -5587, (int) key);
      }

      // Fall-through again, so with a non-null flag each index gets its own third argument. Index
      // 0 takes the default, 1 and 2 take their cases, 4 takes the last case, and 3 breaks early
      // without filling a third slot, which its array does not have.
      switch(index) {
      default:
         args[2] = decryptString(533061690 + (char) -18311, 533061690 + (char) -14621, (int) key);
         if (flag != null) {
            break;
         }
      case 1:
         args[2] = decryptString(533061690 + (char) -18312, -533061690 + -(char) -3319, (int) key);
         if (flag != null) {
            break;
         }
      case 2:
         args[2] = decryptString(533061690 + (char) -18317, 533061690 + (char) -21717, (int) key);
         if (flag != null) {
            break;
         }
      case 3:
         if (flag != null) {
            break;
         }
      case 4:
         args[2] = decryptString(533061690 + (char) -18318, 533192760 - (char) -6797, (int) key);
      }

      String message = String.format(format, args);
      RuntimeException exception;
      // The index alone picks the exception type, so the two message formats line up with the two
      // exception types.
      switch(index) {
      case 3:
         exception = new IllegalStateException(message);
         break;
      default:
         exception = new IllegalArgumentException(message);
      }

      throw exception;
   }

   /**
    * T is erased at runtime, so the unchecked cast does not check anything. The original throwable
    * is thrown as it is, with no wrapping and no checked-exception declaration. The
    * RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
    * sees that the branch ends there; the method never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Decodes an entry of the string table and caches the result.
   private static String decryptString(int id, int seed, int key) {
      // The slot is id XOR key XOR a fixed constant, cut to 16 bits. The cache has 18 slots, so
      // any id and key pair that lands outside 0 to 17 throws ArrayIndexOutOfBoundsException.
      int index = (id ^ key ^ -19617) & '\uffff';
      // A filled slot is returned at once, and stringTable is read only on a miss. The static
      // initializer fills all 18 slots.
      if (stringCache[index] == null) {
         char[] chars = stringTable[index].toCharArray();
         int shift;
         // The low byte of the first character picks an offset from a fixed table of 256 entries,
         // and the value 255 falls to the default.
         switch(chars[0] & 255) {
         case 0:
            shift = 158;
            break;
         case 1:
            shift = 64;
            break;
         case 2:
            shift = 172;
            break;
         case 3:
            shift = 41;
            break;
         case 4:
            shift = 159;
            break;
         case 5:
            shift = 188;
            break;
         case 6:
            shift = 226;
            break;
         case 7:
            shift = 217;
            break;
         case 8:
            shift = 220;
            break;
         case 9:
            shift = 124;
            break;
         case 10:
            shift = 112;
            break;
         case 11:
            shift = 75;
            break;
         case 12:
            shift = 12;
            break;
         case 13:
            shift = 157;
            break;
         case 14:
            shift = 229;
            break;
         case 15:
            shift = 22;
            break;
         case 16:
            shift = 101;
            break;
         case 17:
            shift = 174;
            break;
         case 18:
            shift = 110;
            break;
         case 19:
            shift = 255;
            break;
         case 20:
            shift = 36;
            break;
         case 21:
            shift = 222;
            break;
         case 22:
            shift = 254;
            break;
         case 23:
            shift = 71;
            break;
         case 24:
            shift = 206;
            break;
         case 25:
            shift = 35;
            break;
         case 26:
            shift = 211;
            break;
         case 27:
            shift = 89;
            break;
         case 28:
            shift = 53;
            break;
         case 29:
            shift = 57;
            break;
         case 30:
            shift = 190;
            break;
         case 31:
            shift = 79;
            break;
         case 32:
            shift = 78;
            break;
         case 33:
            shift = 51;
            break;
         case 34:
            shift = 33;
            break;
         case 35:
            shift = 46;
            break;
         case 36:
            shift = 70;
            break;
         case 37:
            shift = 179;
            break;
         case 38:
            shift = 10;
            break;
         case 39:
            shift = 4;
            break;
         case 40:
            shift = 241;
            break;
         case 41:
            shift = 169;
            break;
         case 42:
            shift = 74;
            break;
         case 43:
            shift = 153;
            break;
         case 44:
            shift = 149;
            break;
         case 45:
            shift = 40;
            break;
         case 46:
            shift = 224;
            break;
         case 47:
            shift = 93;
            break;
         case 48:
            shift = 239;
            break;
         case 49:
            shift = 5;
            break;
         case 50:
            shift = 191;
            break;
         case 51:
            shift = 162;
            break;
         case 52:
            shift = 0;
            break;
         case 53:
            shift = 204;
            break;
         case 54:
            shift = 48;
            break;
         case 55:
            shift = 203;
            break;
         case 56:
            shift = 88;
            break;
         case 57:
            shift = 132;
            break;
         case 58:
            shift = 50;
            break;
         case 59:
            shift = 23;
            break;
         case 60:
            shift = 9;
            break;
         case 61:
            shift = 247;
            break;
         case 62:
            shift = 69;
            break;
         case 63:
            shift = 44;
            break;
         case 64:
            shift = 13;
            break;
         case 65:
            shift = 42;
            break;
         case 66:
            shift = 152;
            break;
         case 67:
            shift = 26;
            break;
         case 68:
            shift = 49;
            break;
         case 69:
            shift = 2;
            break;
         case 70:
            shift = 43;
            break;
         case 71:
            shift = 3;
            break;
         case 72:
            shift = 225;
            break;
         case 73:
            shift = 1;
            break;
         case 74:
            shift = 156;
            break;
         case 75:
            shift = 150;
            break;
         case 76:
            shift = 55;
            break;
         case 77:
            shift = 52;
            break;
         case 78:
            shift = 99;
            break;
         case 79:
            shift = 186;
            break;
         case 80:
            shift = 199;
            break;
         case 81:
            shift = 125;
            break;
         case 82:
            shift = 17;
            break;
         case 83:
            shift = 16;
            break;
         case 84:
            shift = 82;
            break;
         case 85:
            shift = 182;
            break;
         case 86:
            shift = 228;
            break;
         case 87:
            shift = 184;
            break;
         case 88:
            shift = 130;
            break;
         case 89:
            shift = 6;
            break;
         case 90:
            shift = 177;
            break;
         case 91:
            shift = 137;
            break;
         case 92:
            shift = 148;
            break;
         case 93:
            shift = 72;
            break;
         case 94:
            shift = 77;
            break;
         case 95:
            shift = 20;
            break;
         case 96:
            shift = 68;
            break;
         case 97:
            shift = 32;
            break;
         case 98:
            shift = 192;
            break;
         case 99:
            shift = 237;
            break;
         case 100:
            shift = 193;
            break;
         case 101:
            shift = 171;
            break;
         case 102:
            shift = 81;
            break;
         case 103:
            shift = 8;
            break;
         case 104:
            shift = 160;
            break;
         case 105:
            shift = 107;
            break;
         case 106:
            shift = 143;
            break;
         case 107:
            shift = 218;
            break;
         case 108:
            shift = 128;
            break;
         case 109:
            shift = 231;
            break;
         case 110:
            shift = 54;
            break;
         case 111:
            shift = 178;
            break;
         case 112:
            shift = 139;
            break;
         case 113:
            shift = 200;
            break;
         case 114:
            shift = 119;
            break;
         case 115:
            shift = 209;
            break;
         case 116:
            shift = 28;
            break;
         case 117:
            shift = 221;
            break;
         case 118:
            shift = 58;
            break;
         case 119:
            shift = 175;
            break;
         case 120:
            shift = 141;
            break;
         case 121:
            shift = 80;
            break;
         case 122:
            shift = 140;
            break;
         case 123:
            shift = 60;
            break;
         case 124:
            shift = 180;
            break;
         case 125:
            shift = 21;
            break;
         case 126:
            shift = 146;
            break;
         case 127:
            shift = 18;
            break;
         case 128:
            shift = 227;
            break;
         case 129:
            shift = 108;
            break;
         case 130:
            shift = 213;
            break;
         case 131:
            shift = 114;
            break;
         case 132:
            shift = 238;
            break;
         case 133:
            shift = 126;
            break;
         case 134:
            shift = 167;
            break;
         case 135:
            shift = 214;
            break;
         case 136:
            shift = 166;
            break;
         case 137:
            shift = 76;
            break;
         case 138:
            shift = 183;
            break;
         case 139:
            shift = 196;
            break;
         case 140:
            shift = 62;
            break;
         case 141:
            shift = 195;
            break;
         case 142:
            shift = 129;
            break;
         case 143:
            shift = 90;
            break;
         case 144:
            shift = 34;
            break;
         case 145:
            shift = 173;
            break;
         case 146:
            shift = 122;
            break;
         case 147:
            shift = 97;
            break;
         case 148:
            shift = 103;
            break;
         case 149:
            shift = 37;
            break;
         case 150:
            shift = 243;
            break;
         case 151:
            shift = 117;
            break;
         case 152:
            shift = 194;
            break;
         case 153:
            shift = 73;
            break;
         case 154:
            shift = 59;
            break;
         case 155:
            shift = 240;
            break;
         case 156:
            shift = 86;
            break;
         case 157:
            shift = 98;
            break;
         case 158:
            shift = 215;
            break;
         case 159:
            shift = 235;
            break;
         case 160:
            shift = 105;
            break;
         case 161:
            shift = 134;
            break;
         case 162:
            shift = 120;
            break;
         case 163:
            shift = 92;
            break;
         case 164:
            shift = 164;
            break;
         case 165:
            shift = 83;
            break;
         case 166:
            shift = 154;
            break;
         case 167:
            shift = 230;
            break;
         case 168:
            shift = 87;
            break;
         case 169:
            shift = 249;
            break;
         case 170:
            shift = 66;
            break;
         case 171:
            shift = 118;
            break;
         case 172:
            shift = 151;
            break;
         case 173:
            shift = 147;
            break;
         case 174:
            shift = 63;
            break;
         case 175:
            shift = 181;
            break;
         case 176:
            shift = 113;
            break;
         case 177:
            shift = 234;
            break;
         case 178:
            shift = 198;
            break;
         case 179:
            shift = 109;
            break;
         case 180:
            shift = 197;
            break;
         case 181:
            shift = 189;
            break;
         case 182:
            shift = 19;
            break;
         case 183:
            shift = 136;
            break;
         case 184:
            shift = 145;
            break;
         case 185:
            shift = 47;
            break;
         case 186:
            shift = 121;
            break;
         case 187:
            shift = 223;
            break;
         case 188:
            shift = 100;
            break;
         case 189:
            shift = 111;
            break;
         case 190:
            shift = 115;
            break;
         case 191:
            shift = 65;
            break;
         case 192:
            shift = 106;
            break;
         case 193:
            shift = 232;
            break;
         case 194:
            shift = 142;
            break;
         case 195:
            shift = 253;
            break;
         case 196:
            shift = 201;
            break;
         case 197:
            shift = 244;
            break;
         case 198:
            shift = 246;
            break;
         case 199:
            shift = 27;
            break;
         case 200:
            shift = 242;
            break;
         case 201:
            shift = 85;
            break;
         case 202:
            shift = 187;
            break;
         case 203:
            shift = 30;
            break;
         case 204:
            shift = 135;
            break;
         case 205:
            shift = 84;
            break;
         case 206:
            shift = 163;
            break;
         case 207:
            shift = 29;
            break;
         case 208:
            shift = 207;
            break;
         case 209:
            shift = 133;
            break;
         case 210:
            shift = 116;
            break;
         case 211:
            shift = 219;
            break;
         case 212:
            shift = 131;
            break;
         case 213:
            shift = 251;
            break;
         case 214:
            shift = 15;
            break;
         case 215:
            shift = 252;
            break;
         case 216:
            shift = 245;
            break;
         case 217:
            shift = 31;
            break;
         case 218:
            shift = 104;
            break;
         case 219:
            shift = 165;
            break;
         case 220:
            shift = 233;
            break;
         case 221:
            shift = 138;
            break;
         case 222:
            shift = 67;
            break;
         case 223:
            shift = 14;
            break;
         case 224:
            shift = 168;
            break;
         case 225:
            shift = 212;
            break;
         case 226:
            shift = 24;
            break;
         case 227:
            shift = 123;
            break;
         case 228:
            shift = 11;
            break;
         case 229:
            shift = 96;
            break;
         case 230:
            shift = 205;
            break;
         case 231:
            shift = 161;
            break;
         case 232:
            shift = 56;
            break;
         case 233:
            shift = 45;
            break;
         case 234:
            shift = 94;
            break;
         case 235:
            shift = 248;
            break;
         case 236:
            shift = 38;
            break;
         case 237:
            shift = 95;
            break;
         case 238:
            shift = 25;
            break;
         case 239:
            shift = 208;
            break;
         case 240:
            shift = 216;
            break;
         case 241:
            shift = 236;
            break;
         case 242:
            shift = 61;
            break;
         case 243:
            shift = 202;
            break;
         case 244:
            shift = 127;
            break;
         case 245:
            shift = 39;
            break;
         case 246:
            shift = 170;
            break;
         case 247:
            shift = 250;
            break;
         case 248:
            shift = 155;
            break;
         case 249:
            shift = 91;
            break;
         case 250:
            shift = 185;
            break;
         case 251:
            shift = 7;
            break;
         case 252:
            shift = 210;
            break;
         case 253:
            shift = 144;
            break;
         case 254:
            shift = 176;
            break;
         default:
            shift = 102;
         }

         int offset = shift;
         int mixed;
         // The key for even positions is the low byte of seed XOR key minus the offset, wrapped
         // into 0 to 255. For example, a low byte of 10 with offset 64 gives -54, and adding 256
         // makes it 202.
         int evenKey = ((mixed = seed ^ key) & 255) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The key for odd positions is built the same way from bits 8 to 15 of seed XOR key.
         int oddKey = ((mixed & '\uffff') >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate keys. After each character, its key is rotated
         // right by 3 within 8 bits and XORed with the character just produced, so each output
         // depends on every earlier character of the same parity. For example, key 1 rotates to
         // 32, because 1 >>> 3 is 0 and 1 << 5 is 32.
         for(int position = 0; position < chars.length; ++position) {
            if (position % 2 == 0) {
               chars[position] ^= evenKey;
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
            } else {
               chars[position] ^= oddKey;
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
            }
         }

         // The result is interned and stored, so each slot is worked out at most once and later
         // calls return the same instance.
         stringCache[index] = (new String(chars)).intern();
      }

      return stringCache[index];
   }

   static {
      // The 18 slots match the size of stringCache and the range of indexes that decryptString
      // accepts.
      String[] decoded = new String[18];
      if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
         stringTable = decoded;
         // Every slot is filled here, so decryptString answers from this array and never reads
         // stringTable, whose slots all stay null.
         stringCache = new String[] {
            "online.check.name", "online.check.progress", "in progress", "...", "online.check.progress.cancellable",
            "online.check.progress.description", "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            "@NotNull method %s.%s must not return null", "source", "result", "com/w/p/E/login/DeferredTask", "text",
            "com/w/p/E/login/DeferredTask", "getMessage", "<init>", "process", "processInternal", "schedule"
         };
      } else {
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '$';
      int offset = -1;

      outer:
      while(true) {
         int key = 64;
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         int stage = -1;

         while(true) {
            char[] chars = chunk.toCharArray();
            int position = 0;

            do {
               int salt;
               switch(position % 7) {
               case 0:
                  salt = 50;
                  break;
               case 1:
                  salt = 80;
                  break;
               case 2:
                  salt = 119;
                  break;
               case 3:
                  salt = 123;
                  break;
               case 4:
                  salt = 110;
                  break;
               case 5:
                  salt = 7;
                  break;
               default:
                  salt = 2;
               }

               chars[position] = (char) (chars[position] ^ (key ^ salt));
               position++;
            } while(position < chars.length);

            String value = new String(chars).intern();
            switch(stage) {
            case 0:
               decoded[count++] = value;
               if ((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  break;
               }

               stringTable = decoded;
               stringCache = new String[18];
               break outer;
            default:
               decoded[count++] = value;
               if ((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  continue outer;
               }

               data = "";
               dataLength = data.length();
               chunkLength = '\u0011';
               offset = -1;
            }

            key = 47;
            offset++;
            chunk = data.substring(offset, offset + chunkLength);
            stage = 0;
         }
      }
      }
   }
}
