/*
 * Holds a per-page view of the entries an Owner supplies, keyed by AppInfo, and answers key,
 * scope, status, title and handler lookups from that map. The constructor copies owner.sources
 * into the map once; later lookups read only the map. attachItem, refresh and the background
 * update go back to the owner to evaluate, collect, publish and lock. scheduleUpdate hands
 * runUpdate to the application executor, whose try block ends by calling owner.release with
 * parentHandle. Many methods read Owner.flag() or Owner.verify() and branch on it, and null checks
 * report through newError, whose messages come from a lazily decoded string table.
 */
package com.dralafen.rpc;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import com.app.account.license.LicenseInfo;
import com.app.core.model.AppInfo;
import com.app.core.model.EntryStatus;
import com.app.core.model.Event;
import com.app.core.model.Handler;
import com.dalvarel.ui.CacheListener;
import com.dalvarel.ui.LicenseKind;

/**
 * Package-private and final; the owner passed in goes both to AbstractCache and to this class's
 * own field, which the update and attach paths use.
 */
final class PageCache extends AbstractCache implements CacheListener {
   /**
    * Key given at construction; getKey returns it, or asks findParentKey when it is null on the
    * branch that checks.
    */
   private final AppInfo key;
   /**
    * Not null once construction succeeds, since a null argument sends the constructor into
    * newError, which does not return normally; getScope checks again before returning it.
    */
   @NotNull
   private final LicenseKind scope;
   /**
    * Handle passed back to owner.release when runUpdate leaves its try block, whether that block
    * finished or threw.
    */
   private final Event parentHandle;
   /**
    * Map from each entry's AppInfo to the entry, filled only in the constructor; two sources with
    * equal AppInfo leave just the later one, because HashMap.put replaces the value.
    */
   private final Map<AppInfo, Entry> entries = new HashMap<>();
   /**
    * Package-visible so other code in the package can reach the owner; it is the same object
    * handed to the superclass constructor.
    */
   final Owner owner;
   /**
    * Parts unpacked in the static block, indexed by slot; decodeString reads a part only when its
    * slot in decodedStrings is still null.
    */
   private static final String[] encodedStrings;
   /**
    * Lazy cache of decoded strings with the same eight slots; a non-null slot is returned by
    * decodeString as it stands.
    */
   private static final String[] decodedStrings;

   /**
    * Builds the cache over the owner's current sources. A null scope makes newError throw before
    * any of this class's own fields is set.
    */
   PageCache(Owner owner, @NotNull AppInfo key, LicenseKind scope, @NlsContexts.DetailedDescription Event parentHandle, String name) {
      super(owner, name);
      // Read once here; when it is true the copy loop stops after the first source, so the map
      // holds at most one entry.
      boolean flag = Owner.flag();
      if (scope == null) {
         newError(0);
      }

      this.owner = owner;
      this.key = key;
      this.scope = scope;
      this.parentHandle = parentHandle;
      // Copies membership at this moment only, so later additions to owner.sources do not appear
      // in the key set; the Entry objects themselves are shared, so changes to their state are
      // seen by the lookups.
      Iterator iterator = owner.sources.iterator();

      while(iterator.hasNext()) {
         // Each source must be an Entry, or the cast throws ClassCastException and construction
         // fails.
         Entry entry = (Entry)iterator.next();
         this.entries.put(entry.getInfo(), entry);
         if (flag) {
            break;
         }
      }

   }

   /**
    * Returns the stored key when flag is true; otherwise a null key falls back to findParentKey,
    * which in this class also yields null, so a null key gives null on both branches.
    */
   @Override
   public AppInfo getKey() {
      boolean flag = Owner.flag();
      AppInfo result = this.key;
      if (!flag) {
         if (result != null) {
            result = this.key;
         } else {
            result = this.findParentKey();
         }
      }

      return result;
   }

   @Override
   @NotNull
   public LicenseKind getScope() {
      LicenseKind result = this.scope;
      if (result == null) {
         newError(1);
      }

      return result;
   }

   /**
    * This class has no parent to consult, so the fallback in getKey ends here with null.
    */
   @Override
   public AppInfo findParentKey() {
      return null;
   }

   /**
    * Read-only view over the map's key set, not a copy; attempts to add or remove through it throw
    * UnsupportedOperationException.
    */
   @Override
   public Collection<AppInfo> getKeys() {
      return Collections.unmodifiableCollection(this.entries.keySet());
   }

   /**
    * Builds a fresh EntryStatus on each call from the entry's current state and its license kind,
    * passing true as the third argument; an unknown info gives null rather than an exception.
    * attachItem returns through here, so its result reflects any attachment just made.
    */
   @Override
   public EntryStatus getEntry(AppInfo info) {
      Entry entry = (Entry)this.entries.get(info);
      return entry != null ? new EntryStatus(info, entry.getState(), true, entry.getLicense().getKind()) : null;
   }

   /**
    * With flag false an unknown info yields false; a known entry answers with isEnabled, so being
    * in the map alone does not make the result true.
    */
   @Override
   public boolean hasEntry(AppInfo info) {
      boolean flag = Owner.flag();
      Entry entry = (Entry)this.entries.get(info);
      if (!flag) {
         if (entry == null) {
            return false;
         }
      }

      return entry.isEnabled();
   }

   /**
    * Map values are read as StateHolder here, so each entry is expected to be one. With flag false
    * an unknown info gives an empty list, and a null handler collection from a known entry goes to
    * newError(2), so null never reaches the caller.
    */
   @Override
   @NotNull
   public Collection<Handler<?>> getItems(AppInfo info) {
      boolean flag = Owner.flag();
      StateHolder holder = (StateHolder)this.entries.get(info);
      Object items;
      if (!flag && holder == null) {
         items = Collections.emptyList();
      } else {
         items = holder.getHandlers();
      }

      if (items == null) {
         newError(2);
      }

      return (Collection)items;
   }

   /**
    * Prefers the name from the entry's license. When flag is false and there is no entry, or the
    * license name is null, it falls back to info.getName(); for example an info missing from the
    * map leaves title null, so the info's own name is returned.
    */
   @Override
   public String getTitle(AppInfo info) {
      boolean flag = Owner.flag();
      String title = null;
      Entry entry = (Entry)this.entries.get(info);
      if (flag || entry != null) {
         title = entry.getLicense().getName();
      }

      // With flag true the license name is returned without the fallback, even when it is null.
      if (flag) {
         return title;
      }

      return title != null ? title : info.getName();
   }

   /**
    * Asks the owner to evaluate the entry with this handler, and only on success marks the handler
    * attached and then has the owner collect and publish. Marking comes first so that collect and
    * publish already see the attachment. The result is read through getEntry, so an unknown info
    * gives null and a failed evaluation gives the unchanged status.
    */
   @Override
   public EntryStatus attachItem(AppInfo info, Handler handler) {
      boolean flag = Owner.flag();
      Entry entry = (Entry)this.entries.get(info);
      if (!flag) {
         if (entry != null) {
            Outcome outcome = this.owner.evaluate(entry, handler, null);
            if (outcome.isSuccess()) {
               entry.setAttached(handler, true);
               this.owner.collect(true, null);
               this.owner.publish();
            }
         }
      }

      return this.getEntry(info);
   }

   /**
    * Starts the handlers of one key, then resets them and attaches the first one whose license is
    * present but not valid. Any throwable still triggers owner.publish before it is rethrown, and
    * falling out of the try block publishes as well.
    */
   @Override
   public void refresh(AppInfo info) {
      // This method branches on Owner.verify rather than Owner.flag.
      boolean flag = Owner.verify();
      Collection items = this.getItems(info);

      try {
         Iterator iterator = items.iterator();
         // Stays true when the first loop walks every handler, so the second loop starts over from
         // the first handler. It becomes false only when flag is false and the first handler
         // started, in which case the second loop continues from the next handler instead.
         boolean restart = true;

         while(iterator.hasNext()) {
            Handler handler = (Handler)iterator.next();

            try {
               handler.start();
            } catch (Throwable ignored) {
               // a handler that fails to start does not stop the others
               if (!flag) {
                  break;
               }

               // With flag true a failed start moves on to the next handler.
               continue;
            }

            // With flag false the loop ends after the first successful start.
            if (!flag) {
               restart = false;
               break;
            }
         }

         if (restart) {
            iterator = items.iterator();
         }

         // attaches the first handler whose license is present but not valid
         while(iterator.hasNext()) {
            Handler handler = (Handler)iterator.next();
            // Each handler visited here is reset before its license is read, including handlers
            // that are not attached afterwards.
            handler.reset();
            LicenseInfo license = handler.getLicense();
            // With flag false the method returns after resetting one handler, before the license
            // test.
            if (!flag) {
               return;
            }

            // A null license is skipped and so is a valid one; only the first match is attached,
            // since the loop stops right after attachItem.
            if (license != null && !license.isValid()) {
               this.attachItem(info, handler);
               break;
            }
         }
      } catch (Throwable failure) {
         // Publishes before rethrowing, so a failure part-way, for instance in a handler's reset,
         // still leaves listeners with an update.
         this.owner.publish();
         throw failure;
      }

      this.owner.publish();
   }

   /**
    * Returns at once; runUpdate runs later on a thread of the application's shared executor. The
    * Future from submit is dropped, so an exception thrown inside runUpdate stays in that Future
    * and does not reach this caller.
    */
   @Override
   public void scheduleUpdate(boolean reset) {
      AppExecutorUtil.getAppExecutorService().submit(() -> {
         this.runUpdate(reset);
      });
   }

   /**
    * Acquires the owner's lock first. With flag false and reset true it asks the owner to reset
    * state and returns at once. Otherwise it has the owner collect with isDeferred as the test,
    * filters the result, and clears the owner's handles when the filtered set is not empty.
    */
   private void runUpdate(boolean reset) {
      boolean flag = Owner.flag();
      this.owner.lock().acquire();
      if (!flag && reset) {
         this.owner.resetState();
         return;
      }

      try {
         if (!flag) {
            Set filtered = this.owner.filterEntries(this.owner.collect(false, PageCache::isDeferred));
            // The parameter is reused to record emptiness. Example: a filtered set of two entries
            // gives reset false, so clearHandles runs; an empty set gives true and skips it. With
            // flag true this step is skipped and the caller's value decides.
            reset = filtered.isEmpty();
         }

         if (!reset) {
            this.owner.clearHandles();
         }
      } finally {
         this.owner.release(this.parentHandle);
      }

   }

   /**
    * Test passed to owner.collect in runUpdate. With verify false it only checks that the license
    * is a DeferredTask; with verify true every other license passes and a DeferredTask passes only
    * while isActive returns true. A null license is not an instance, so it fails the first branch
    * and passes the second.
    */
   private static boolean isDeferred(LicenseInfo license) {
      boolean flag = Owner.verify();
      boolean result = license instanceof DeferredTask;
      if (!flag) {
         return result;
      }

      if (!result) {
         return true;
      }

      return ((DeferredTask)license).isActive();
   }

   /**
    * Builds a message from a format and arguments taken from the string table, then throws
    * IllegalStateException for index 1 and 2 and IllegalArgumentException for any other index. It
    * does not return normally on any path, so callers need no return after calling it.
    */
   private static void newError(int index) {
      long seed = 34259663598119L;
      boolean flag = Owner.verify();
      String format;
      // Index 1 and 2 come from the null-return checks in getScope and getItems and share one
      // format; index 0, from the constructor's parameter check, takes the other.
      switch(index) {
      case 1:
      case 2:
         format = decodeString(1290515220 + 17823, -1290515220 - 3287, (int) seed);
         break;
      default:
         format = decodeString(1290515220 + 17822, 1290515220 + 13308, (int) seed);
      }

      // With verify true the array has room for every argument stored below: slots 0 and 1 for
      // index 1 and 2, plus slot 2 for any other index.
      Object[] args = new Object[!flag ? index : (index == 1 || index == 2 ? 2 : 3)];
      if (flag) {
         switch(index) {
         case 1:
         case 2:
            args[0] = decodeString(1290515220 + 17821, -1290515220 - 16150, (int) seed);
            break;
         default:
            args[0] = decodeString(1290515220 + 17820, -1290515220 - 14683, (int) seed);
         }
      }

      switch(index) {
      case 1:
         args[1] = decodeString(1290515220 + 17827, 1290515220 + 17683, (int) seed);
         if (!flag) {
            args[1] = decodeString(1290515220 + 17824, -1290515220 - -4428, (int) seed);
         }
         break;
      case 2:
         args[1] = decodeString(1290515220 + 17824, -1290515220 - -4428, (int) seed);
         break;
      default:
         args[1] = decodeString(1290515220 + 17826, -1290515220 - 17873, (int) seed);
         if (!flag) {
            args[1] = decodeString(1290515220 + 17827, 1290515220 + 17683, (int) seed);
            args[1] = decodeString(1290515220 + 17824, -1290515220 - -4428, (int) seed);
         }
      }

      switch(index) {
      case 1:
      case 2:
         break;
      default:
         args[2] = decodeString(1290515220 + 17825, 1290515220 - 9323, (int) seed);
      }

      // String.format fills the placeholders in order from args.
      String message = String.format(format, args);
      switch(index) {
      case 1:
      case 2:
         throw new IllegalStateException(message);
      default:
         throw new IllegalArgumentException(message);
      }
   }

   static {
      // Unpacks the two encoded string tables into their parts.
      String[] strings = new String[8];
      if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
         encodedStrings = strings;
         decodedStrings = new String[] {
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            "@NotNull method %s.%s must not return null", "scope", "com/dralafen/rpc/PageCache",
            "com/dralafen/rpc/PageCache", "getScope", "getItems", "<init>"
         };
      } else {
      // Unpacking loop: each part is XORed position by position with mask ^ step, where step
      // cycles with period 7, and is interned into the next free slot of strings.
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      // Length of the first part; each later length is the char that follows the previous part,
      // which the ++offset at the top of the loop then skips.
      char partLength = '>';
      int offset = -1;
      int mask = 3;
      boolean lastTable = false;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + partLength).toCharArray();
         int pos = 0;

         do {
            int step;
            switch(pos % 7) {
            case 0:
               step = 62;
               break;
            case 1:
               step = 15;
               break;
            case 2:
               step = 42;
               break;
            case 3:
               step = 94;
               break;
            case 4:
               step = 52;
               break;
            case 5:
               step = 67;
               break;
            default:
               step = 45;
            }

            // Example: at position 8, 8 % 7 is 1, so that char is XORed with mask ^ 15.
            chars[pos] = (char)(chars[pos] ^ (mask ^ step));
            ++pos;
         } while(pos < chars.length);

         strings[count++] = new String(chars).intern();
         // When the first table runs out the loop switches to the second one with its own first
         // length and mask 126; when that one ends, lastTable stops the loop.
         if ((offset += partLength) < packedLength) {
            partLength = packed.charAt(offset);
         } else if (lastTable) {
            break;
         } else {
            packed = "";
            packedLength = packed.length();
            partLength = '\u001a';
            offset = -1;
            mask = 126;
            lastTable = true;
         }
      }

      encodedStrings = strings;
      decodedStrings = new String[8];
      }
   }

   // Decodes one entry of the string table on first use and caches it.
   private static String decodeString(int id, int mix, int seed) {
      // The slot comes from id and seed XORed with a fixed mask, keeping the low 16 bits; each id
      // and seed pair a caller passes has to land inside the eight-slot tables, or the array
      // access throws.
      int slot = (id ^ seed ^ 0xffffca95) & '\uffff';
      // Decoding happens once per slot; later calls return the cached string. Decoding is
      // deterministic and the result is interned, so two threads that race here store the same
      // instance.
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int base = 0;
         // base++ reads index 0, and the value it leaves is overwritten by the switch; the low
         // byte of the first char selects a base through a fixed switch covering every value from
         // 0 to 255, the last through default.
         switch(chars[base++] & 255) {
         case 0:
            base = 251;
            break;
         case 1:
            base = 223;
            break;
         case 2:
            base = 255;
            break;
         case 3:
            base = 207;
            break;
         case 4:
            base = 254;
            break;
         case 5:
            base = 166;
            break;
         case 6:
            base = 219;
            break;
         case 7:
            base = 245;
            break;
         case 8:
            base = 126;
            break;
         case 9:
            base = 140;
            break;
         case 10:
            base = 129;
            break;
         case 11:
            base = 40;
            break;
         case 12:
            base = 74;
            break;
         case 13:
            base = 115;
            break;
         case 14:
            base = 66;
            break;
         case 15:
            base = 220;
            break;
         case 16:
            base = 222;
            break;
         case 17:
            base = 102;
            break;
         case 18:
            base = 49;
            break;
         case 19:
            base = 93;
            break;
         case 20:
            base = 161;
            break;
         case 21:
            base = 86;
            break;
         case 22:
            base = 178;
            break;
         case 23:
            base = 81;
            break;
         case 24:
            base = 209;
            break;
         case 25:
            base = 30;
            break;
         case 26:
            base = 195;
            break;
         case 27:
            base = 57;
            break;
         case 28:
            base = 89;
            break;
         case 29:
            base = 58;
            break;
         case 30:
            base = 17;
            break;
         case 31:
            base = 12;
            break;
         case 32:
            base = 16;
            break;
         case 33:
            base = 168;
            break;
         case 34:
            base = 224;
            break;
         case 35:
            base = 6;
            break;
         case 36:
            base = 242;
            break;
         case 37:
            base = 117;
            break;
         case 38:
            base = 179;
            break;
         case 39:
            base = 85;
            break;
         case 40:
            base = 247;
            break;
         case 41:
            base = 159;
            break;
         case 42:
            base = 190;
            break;
         case 43:
            base = 107;
            break;
         case 44:
            base = 196;
            break;
         case 45:
            base = 215;
            break;
         case 46:
            base = 37;
            break;
         case 47:
            base = 135;
            break;
         case 48:
            base = 69;
            break;
         case 49:
            base = 34;
            break;
         case 50:
            base = 203;
            break;
         case 51:
            base = 200;
            break;
         case 52:
            base = 28;
            break;
         case 53:
            base = 14;
            break;
         case 54:
            base = 96;
            break;
         case 55:
            base = 191;
            break;
         case 56:
            base = 236;
            break;
         case 57:
            base = 217;
            break;
         case 58:
            base = 24;
            break;
         case 59:
            base = 25;
            break;
         case 60:
            base = 232;
            break;
         case 61:
            base = 192;
            break;
         case 62:
            base = 106;
            break;
         case 63:
            base = 156;
            break;
         case 64:
            base = 92;
            break;
         case 65:
            base = 211;
            break;
         case 66:
            base = 210;
            break;
         case 67:
            base = 59;
            break;
         case 68:
            base = 87;
            break;
         case 69:
            base = 144;
            break;
         case 70:
            base = 153;
            break;
         case 71:
            base = 234;
            break;
         case 72:
            base = 80;
            break;
         case 73:
            base = 233;
            break;
         case 74:
            base = 122;
            break;
         case 75:
            base = 3;
            break;
         case 76:
            base = 177;
            break;
         case 77:
            base = 91;
            break;
         case 78:
            base = 15;
            break;
         case 79:
            base = 100;
            break;
         case 80:
            base = 228;
            break;
         case 81:
            base = 158;
            break;
         case 82:
            base = 124;
            break;
         case 83:
            base = 13;
            break;
         case 84:
            base = 137;
            break;
         case 85:
            base = 244;
            break;
         case 86:
            base = 188;
            break;
         case 87:
            base = 250;
            break;
         case 88:
            base = 150;
            break;
         case 89:
            base = 212;
            break;
         case 90:
            base = 98;
            break;
         case 91:
            base = 213;
            break;
         case 92:
            base = 208;
            break;
         case 93:
            base = 164;
            break;
         case 94:
            base = 182;
            break;
         case 95:
            base = 229;
            break;
         case 96:
            base = 133;
            break;
         case 97:
            base = 1;
            break;
         case 98:
            base = 48;
            break;
         case 99:
            base = 202;
            break;
         case 100:
            base = 136;
            break;
         case 101:
            base = 82;
            break;
         case 102:
            base = 198;
            break;
         case 103:
            base = 70;
            break;
         case 104:
            base = 23;
            break;
         case 105:
            base = 148;
            break;
         case 106:
            base = 76;
            break;
         case 107:
            base = 132;
            break;
         case 108:
            base = 83;
            break;
         case 109:
            base = 110;
            break;
         case 110:
            base = 41;
            break;
         case 111:
            base = 45;
            break;
         case 112:
            base = 9;
            break;
         case 113:
            base = 128;
            break;
         case 114:
            base = 189;
            break;
         case 115:
            base = 88;
            break;
         case 116:
            base = 214;
            break;
         case 117:
            base = 39;
            break;
         case 118:
            base = 46;
            break;
         case 119:
            base = 174;
            break;
         case 120:
            base = 32;
            break;
         case 121:
            base = 141;
            break;
         case 122:
            base = 157;
            break;
         case 123:
            base = 171;
            break;
         case 124:
            base = 56;
            break;
         case 125:
            base = 147;
            break;
         case 126:
            base = 50;
            break;
         case 127:
            base = 116;
            break;
         case 128:
            base = 43;
            break;
         case 129:
            base = 105;
            break;
         case 130:
            base = 253;
            break;
         case 131:
            base = 139;
            break;
         case 132:
            base = 29;
            break;
         case 133:
            base = 180;
            break;
         case 134:
            base = 151;
            break;
         case 135:
            base = 52;
            break;
         case 136:
            base = 119;
            break;
         case 137:
            base = 181;
            break;
         case 138:
            base = 10;
            break;
         case 139:
            base = 61;
            break;
         case 140:
            base = 170;
            break;
         case 141:
            base = 2;
            break;
         case 142:
            base = 79;
            break;
         case 143:
            base = 142;
            break;
         case 144:
            base = 44;
            break;
         case 145:
            base = 120;
            break;
         case 146:
            base = 71;
            break;
         case 147:
            base = 218;
            break;
         case 148:
            base = 155;
            break;
         case 149:
            base = 235;
            break;
         case 150:
            base = 38;
            break;
         case 151:
            base = 62;
            break;
         case 152:
            base = 97;
            break;
         case 153:
            base = 169;
            break;
         case 154:
            base = 249;
            break;
         case 155:
            base = 53;
            break;
         case 156:
            base = 146;
            break;
         case 157:
            base = 143;
            break;
         case 158:
            base = 201;
            break;
         case 159:
            base = 127;
            break;
         case 160:
            base = 18;
            break;
         case 161:
            base = 68;
            break;
         case 162:
            base = 246;
            break;
         case 163:
            base = 0;
            break;
         case 164:
            base = 7;
            break;
         case 165:
            base = 104;
            break;
         case 166:
            base = 131;
            break;
         case 167:
            base = 27;
            break;
         case 168:
            base = 160;
            break;
         case 169:
            base = 184;
            break;
         case 170:
            base = 31;
            break;
         case 171:
            base = 5;
            break;
         case 172:
            base = 154;
            break;
         case 173:
            base = 75;
            break;
         case 174:
            base = 145;
            break;
         case 175:
            base = 111;
            break;
         case 176:
            base = 165;
            break;
         case 177:
            base = 42;
            break;
         case 178:
            base = 199;
            break;
         case 179:
            base = 19;
            break;
         case 180:
            base = 186;
            break;
         case 181:
            base = 241;
            break;
         case 182:
            base = 197;
            break;
         case 183:
            base = 237;
            break;
         case 184:
            base = 204;
            break;
         case 185:
            base = 11;
            break;
         case 186:
            base = 152;
            break;
         case 187:
            base = 125;
            break;
         case 188:
            base = 172;
            break;
         case 189:
            base = 185;
            break;
         case 190:
            base = 90;
            break;
         case 191:
            base = 67;
            break;
         case 192:
            base = 109;
            break;
         case 193:
            base = 36;
            break;
         case 194:
            base = 230;
            break;
         case 195:
            base = 226;
            break;
         case 196:
            base = 240;
            break;
         case 197:
            base = 65;
            break;
         case 198:
            base = 243;
            break;
         case 199:
            base = 95;
            break;
         case 200:
            base = 22;
            break;
         case 201:
            base = 248;
            break;
         case 202:
            base = 114;
            break;
         case 203:
            base = 123;
            break;
         case 204:
            base = 175;
            break;
         case 205:
            base = 78;
            break;
         case 206:
            base = 149;
            break;
         case 207:
            base = 94;
            break;
         case 208:
            base = 64;
            break;
         case 209:
            base = 176;
            break;
         case 210:
            base = 51;
            break;
         case 211:
            base = 162;
            break;
         case 212:
            base = 101;
            break;
         case 213:
            base = 167;
            break;
         case 214:
            base = 84;
            break;
         case 215:
            base = 206;
            break;
         case 216:
            base = 54;
            break;
         case 217:
            base = 112;
            break;
         case 218:
            base = 99;
            break;
         case 219:
            base = 183;
            break;
         case 220:
            base = 108;
            break;
         case 221:
            base = 26;
            break;
         case 222:
            base = 118;
            break;
         case 223:
            base = 252;
            break;
         case 224:
            base = 239;
            break;
         case 225:
            base = 134;
            break;
         case 226:
            base = 205;
            break;
         case 227:
            base = 194;
            break;
         case 228:
            base = 138;
            break;
         case 229:
            base = 216;
            break;
         case 230:
            base = 72;
            break;
         case 231:
            base = 221;
            break;
         case 232:
            base = 103;
            break;
         case 233:
            base = 60;
            break;
         case 234:
            base = 63;
            break;
         case 235:
            base = 113;
            break;
         case 236:
            base = 73;
            break;
         case 237:
            base = 193;
            break;
         case 238:
            base = 130;
            break;
         case 239:
            base = 20;
            break;
         case 240:
            base = 35;
            break;
         case 241:
            base = 33;
            break;
         case 242:
            base = 4;
            break;
         case 243:
            base = 173;
            break;
         case 244:
            base = 163;
            break;
         case 245:
            base = 231;
            break;
         case 246:
            base = 8;
            break;
         case 247:
            base = 47;
            break;
         case 248:
            base = 77;
            break;
         case 249:
            base = 121;
            break;
         case 250:
            base = 238;
            break;
         case 251:
            base = 225;
            break;
         case 252:
            base = 227;
            break;
         case 253:
            base = 21;
            break;
         case 254:
            base = 55;
            break;
         default:
            base = 187;
         }

         int offset = base;
         int modulus = 256;
         // Two starting keys come from mix ^ seed: the low byte for even positions and the next
         // byte for odd ones, each minus base modulo 256. Example: a byte of 10 and a base of 20
         // give (10 - 20 + 256) % 256 = 246; adding 256 first keeps the value from going negative.
         int mixed = (mix ^ seed) & 255;
         int evenKey = (mixed - offset + modulus) % modulus;
         mixed = (mix ^ seed) & '\uffff';
         int oddKey = ((mixed >>> 8) - offset + modulus) % modulus;

         // The first char is decoded too and stays in the result. Each key is XORed into its char,
         // then rotated right by 3 within 8 bits and mixed with the decoded char, so each char
         // depends on those before it at the same parity. 8 - 3 binds before the shift, giving a
         // left shift of 5; for example key 1 becomes (1 >>> 3) | (1 << 5) = 32 before the XOR.
         for(int pos = 0; pos < chars.length; ++pos) {
            if (pos % 2 == 0) {
               chars[pos] = (char)(chars[pos] ^ evenKey);
               evenKey = (evenKey >>> 3 | evenKey << 8 - 3) ^ chars[pos];
               // Masking drops the bits that the left shift, or a decoded char above 255, pushes
               // past one byte.
               evenKey &= 255;
            } else {
               chars[pos] = (char)(chars[pos] ^ oddKey);
               oddKey = (oddKey >>> 3 | oddKey << 8 - 3) ^ chars[pos];
               oddKey &= 255;
            }
         }

         // Interning makes equal decoded strings share one instance across slots and callers.
         decodedStrings[slot] = (new String(chars)).intern();
      }

      return decodedStrings[slot];
   }
}
