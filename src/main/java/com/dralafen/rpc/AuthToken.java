package com.dralafen.rpc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import com.dralafen.common.base.LicenseBase;
import com.dralafen.rpc.license.LicenseException;

public final class AuthToken extends LicenseBase implements ProductLicense {
   @NotNull
   private final String token;
   @NotNull
   private final String owner;
   @NotNull
   private final Date issued;
   @NotNull
   private final Date expires;
   private final LicenseChecker data;
   private static final String[] strings;
   private static final String[] cache;

   public AuthToken(@NotNull String token, @NotNull String owner, @NotNull Date issued, Date expires) throws LicenseException {
       long seed = 101280629553179L;
       long packedKey = seed ^ 0x39e4fb0693b3L;
       int keyHigh = (int) (packedKey >>> 32);
       int keyMid = (int) (packedKey << 32 >>> 48);
       int keyLow = (int) (packedKey << 48 >>> 48);
       boolean enabled = Owner.enabled();
       if (token == null) {
           throwError(0);
       }

       if (owner == null) {
           throwError(1);
       }

       if (issued == null) {
           throwError(2);
       }


       try {
           this.token = token;
           this.owner = owner;
           this.issued = issued;
           this.expires = expires;
           Random random = new Random(System.nanoTime());
           Object[] randomArgs = ReflectionHelper.emptyArgs();
           Method randomMethod = ReflectionHelper.lookupMethod(8674513795997958751L, seed);
           boolean randomFlag;
           try {
               randomFlag = (Boolean) randomMethod.invoke(random, randomArgs);
           } catch (InvocationTargetException e) {
               throw e.getTargetException();
           }

           boolean rejected = randomFlag;
           if (enabled && rejected) {
               Boolean expected = Boolean.TRUE;
               Object[] args1 = ReflectionHelper.args(null, new Class[]{Function.class}, Sentinel.VALUE);
               Method m1 = ReflectionHelper.lookupMethod(8682715484981295735L, seed);
               Object resultPublicKey;
               try {
                   resultPublicKey = m1.invoke(null, args1);
               } catch (InvocationTargetException e) {
                   throw e.getTargetException();
               }
               Function function = (Function) Function.class.cast(resultPublicKey);
               Object[] args2 = ReflectionHelper.args(token);
               Method m2 = ReflectionHelper.lookupMethod(8673667505717533893L, seed);
               Object decoded;
               try {
                   decoded = m2.invoke(function, args2);
               } catch (InvocationTargetException e) {
                   throw e.getTargetException();
               }
               rejected = expected.equals(new LicenseChecker(decoded).verify(new TruthFilter()));
           }
           if (rejected) {
               throw new LicenseException("");
           }

           LicenseChecker checker = new LicenseChecker(token);
           Object lr = checker.verify(new TruthFilter());
           if (enabled) {
               if (lr != Boolean.TRUE) {
                   throw new LicenseException("");
               }
               lr = checker.verify(new NullFilter());
           }
           String text = Codec.toText(String.valueOf(lr));
           char licenseCode = Codec.toChar(text);

           int defaultCode = "A".charAt(0);
           if (!enabled) {
               if (defaultCode != 0) {
                   throw new LicenseException("");
               }
           } else {
               if (defaultCode != licenseCode) {
                   if ("L".charAt(0) != licenseCode || !Boolean.TRUE.equals(checker.verify(new CheckRequest()))) {
                       throw new LicenseException("");
                   }

                   String str = String.valueOf(checker.verify(new TextFilter()));
                   if (!str.startsWith(decodeString(1005700110 + 23574, 1005700110 + (char) -21564, (int) seed))) {
                       throw new LicenseException("");
                   }
                   int separator = str.indexOf(':', decodeString(1005700110 + 23575, 1005700110 + 21152, (int) seed).length());
                   if (separator <= decodeString(1005700110 + 23575, 1005700110 + 21152, (int) seed).length()) {
                       throw new LicenseException("");
                   }

                   Object[] args3 = ReflectionHelper.emptyArgs();
                   Method absolutePaths = ReflectionHelper.lookupMethod(8674738075498272824L, seed);
                   Object rootPath;
                   try {
                       rootPath = absolutePaths.invoke(null, args3);
                   } catch (InvocationTargetException e) {
                       throw e.getTargetException();
                   }
                   Object[] args4 = ReflectionHelper.args(str.substring(decodeString(1005700110 + 23575, 1005700110 + 21152, (int) seed).length(), separator).getBytes(StandardCharsets.UTF_8));
                   Method m = ReflectionHelper.lookupMethod(8656243481133575649L, seed);
                   byte[] publicKey;
                   try {
                       publicKey = (byte[]) m.invoke(rootPath, args4);
                   } catch (InvocationTargetException e) {
                       throw e.getTargetException();
                   }
                   Object[] args5 = ReflectionHelper.args(keyHigh, (short) keyMid, new KeyHolder(this, publicKey), (short) keyLow, ProductInfo.getName().getBytes(StandardCharsets.UTF_8));
                   Method m5 = ReflectionHelper.lookupMethod(8674667835634645030L, seed);
                   boolean verified;
                   try {
                       verified = (Boolean) m5.invoke(null, args5);
                   } catch (InvocationTargetException e) {
                       throw e.getTargetException();
                   }
                   if (!verified) {
                       throw new LicenseException("");
                   }
               }

               if (!randomFlag) {
                   Boolean expected = Boolean.TRUE;
                   Object[] args10 = ReflectionHelper.args(null, new Class[]{Function.class}, Sentinel.VALUE);
                   Method method = ReflectionHelper.lookupMethod(8682715484981295735L, seed);
                   Object factory;
                   try {
                       factory = method.invoke(null, args10);
                   } catch (InvocationTargetException e) {
                       throw e.getTargetException();
                   }
                   Function function = (Function) Function.class.cast(factory);
                   Object[] args11 = ReflectionHelper.args(token);
                   Method lookupMethod = ReflectionHelper.lookupMethod(8673667505717533893L, seed);
                   Object cl;
                   try {
                       cl = lookupMethod.invoke(function, args11);
                   } catch (InvocationTargetException e) {
                       throw e.getTargetException();
                   }
                   if (expected.equals(new LicenseChecker(cl).verify(new TruthFilter()))) {
                       throw new LicenseException("");
                   }
               }
           }

           this.data = checker;
       } catch (Throwable t) {
           throw sneakyThrow(t);
       }
   }

   @Override
   @NotNull
   public String getToken() {
      try {
         String token = this.token;
         if (token == null) {
            throwError(3);
         }

         return token;
      } catch (IllegalArgumentException e) {
         throw checked(e);
      }
   }

   @Override
   @NotNull
   public LicenseChecker getData() {
      try {
         LicenseChecker data = this.data;
         if (data == null) {
            throwError(4);
         }

         return data;
      } catch (IllegalArgumentException e) {
         throw checked(e);
      }
   }

   @Override
   @NotNull
   public String getOwner() {
      try {
         String owner = this.owner;
         if (owner == null) {
            throwError(5);
         }

         return owner;
      } catch (IllegalArgumentException e) {
         throw checked(e);
      }
   }

   @Override
   @NotNull
   public Date getIssued() {
      try {
         Date issued = this.issued;
         if (issued == null) {
            throwError(6);
         }

         return issued;
      } catch (IllegalArgumentException e) {
         throw checked(e);
      }
   }

   @Override
   public boolean isValidNow() {
      return this.isValid(true);
   }

   @Override
   public boolean isValid(boolean ignoreDate) {
      boolean inverted = Owner.inverted();

      try {
         boolean valid = Boolean.TRUE.equals(this.data.verify(new LicenseCheck(this.getOwner(), this.issued, this.expires, ignoreDate)));
         if (!inverted) {
            return !valid;
         } else {
            return valid;
         }
      } catch (IllegalArgumentException e) {
         throw checked(e);
      }
   }

   @Override
   public Date lookupDate() {
      return (Date)this.data.verify(new LookupDateFilter(this.getOwner()));
   }

   @Override
   public String getDescription() {
      return this.describe();
   }

   private char computeFlag() {
      String raw = String.valueOf(this.getData().verify(new NullFilter()));
      String text = Codec.toText(raw);
      return Codec.toFlag(text);
   }

   @Override
   public boolean checkFlagE() {
       char flag;
       try {
           boolean enabled = Owner.enabled();
           flag = this.computeFlag();
           if (enabled) {
               return (flag == 'E' ? 1 : 0 & 1) != 0;
           } else {
               return (flag & 1) != 0;
           }
       } catch (IllegalArgumentException e) {
           try {
               throw checked(e);
           } catch (IllegalArgumentException e2) {
               throw checked(e2);
           }
       }
   }

    @Override
    public boolean checkFlagF() {
        char flag;
        try {
            boolean enabled = Owner.enabled();
            flag = this.computeFlag();
            if (enabled) {
                flag = flag == 'F' ? (char)'\u0001' : 0;
            }
            int result = flag & 1;
            return result != 0;
        } catch (IllegalArgumentException e) {
            try {
                throw checked(e);
            } catch (IllegalArgumentException ex) {
                throw checked(ex);
            }
        }
    }


   @Override
   public boolean isCompliant() {
      return Boolean.TRUE.equals(this.data.verify(new ComplianceFilter()));
   }

    @Override
    public boolean checkFlagP() {
        char flag;
        try {
            boolean enabled = Owner.enabled();
            flag = this.computeFlag();
            if (enabled) {
                flag = flag == 'P' ? (char)'\u0001' : 0;
            }
            int result = flag & 1;
            return result != 0;
        } catch (IllegalArgumentException e) {
            try {
                throw checked(e);
            } catch (IllegalArgumentException ex) {
                throw checked(ex);
            }
        }
    }


    @Override
    public boolean checkFlagL() {
        char flag;
        try {
            boolean inverted = Owner.inverted();
            flag = this.computeFlag();
            if (!inverted) {
                flag = flag == 'L' ? (char)'\u0001' : 0;
            }
            int result = flag & 1;
            return result != 0;
        } catch (IllegalArgumentException e) {
            try {
                throw checked(e);
            } catch (IllegalArgumentException ex) {
                throw checked(ex);
            }
        }
    }


   @Override
   public boolean checkFlagO() {
       char flag;
       try {
           boolean inverted = Owner.inverted();
           flag = this.computeFlag();
           if (!inverted) {
               flag = flag == 'O' ? (char)'\u0001' : 0;
           }
           int result = flag & 1;
           return result != 0;
       } catch (IllegalArgumentException e) {
           try {
               throw checked(e);
           } catch (IllegalArgumentException ex) {
               throw checked(ex);
           }
       }
   }

   @Override
   public int getPriority() {
      return 0;
   }

   @Override
   public Date parseDate() {
      boolean inverted = Owner.inverted();
      Object data = this.data.verify(new NullFilter());
      Date date = Codec.toDate(String.valueOf(data));
      if (date == null) {
         if (!inverted) {
             date = new Date();
         }
      }

      return date;
   }

    // Throws the failure for a null check: codes 0-2 are constructor arguments, 3-6 are returned values.
    private static void throwError(int errorCode) {
        long defaultKey = 125316304548334L;
        boolean serverMode = Owner.inverted();

        String format;
        switch (errorCode) {
            case 3:
            case 4:
            case 5:
            case 6:
                format = decodeString(2043774510 - 7260, 2043774510 - 21777, (int) defaultKey);
                break;
            default:
                format = decodeString(2043774510 - 7259, -2043774510 - -23791, (int) defaultKey);
                break;
        }

        int argCount;
        if (serverMode) {
            argCount = errorCode;
        } else {
            switch (errorCode) {
                case 3:
                case 4:
                case 5:
                case 6: argCount = 2; break;
                default: argCount = 3; break;
            }
        }

        Object[] args = new Object[argCount];
        if (!serverMode) {
            switch (errorCode) {
                case 1: args[0] = decodeString(2043774510 - 7258, -2043774510 - -10941, (int) defaultKey);
                    break;
                case 2: args[0] = decodeString(2043774510 - 7255, 2043774510 - 14961, (int) defaultKey);
                    break;
                case 3:
                case 4:
                case 5:
                case 6: args[0] = decodeString(2043774510 - 7256, 2043774510 - 8147, (int) defaultKey);
                    break;
                default: args[0] = decodeString(2043774510 - 7257, 2043774510 - 26609, (int) defaultKey);
                    break;
            }
        }

        // With serverMode set, each case falls through into the next one.
        switch (errorCode) {
            default:
                args[1] = decodeString(2043774510 - 7253, 2043774510 - 21154, (int) defaultKey);
                if (!serverMode) {
                    break;
                }
            case 3:
                args[1] = decodeString(2043774510 - 7254, 2043774510 - 20337, (int) defaultKey);
                if (!serverMode) {
                    break;
                }
            case 4:
                args[1] = decodeString(2043774510 - 7251, -2043774510 - -3955, (int) defaultKey);
                if (!serverMode) {
                    break;
                }
            case 5:
                args[1] = decodeString(2043774510 - 7252, 2043774510 - 3100, (int) defaultKey);
                if (!serverMode) {
                    break;
                }
            case 6:
                args[1] = decodeString(2043774510 - 7249, -2043774510 - -6225, (int) defaultKey);
                break;
        }

        switch (errorCode) {
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                args[2] = decodeString(2043774510 - 7250, 2043774510 - 18647, (int) defaultKey);
                break;
        }
        String message = String.format(format, args);
        RuntimeException exception;
        switch (errorCode) {
            case 3:
            case 4:
            case 5:
            case 6:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }

        throw exception;
    }

   private static <T extends Exception> T checked(T e) { return e; }

    // Decodes and caches an entry of the string table.
    private static String decodeString(int idA, int idB, int key) {
        int index = ((idA ^ key ^ 22591) & '\uffff');
        if (cache[index] == null) {
            char[] data = strings[index].toCharArray();

            int xorByte;
            switch (data[0] & 255) {
                case 0: xorByte = 145; break;
                case 1: xorByte = 116; break;
                case 2: xorByte = 14; break;
                case 3: xorByte = 186; break;
                case 4: xorByte = 36; break;
                case 5: xorByte = 189; break;
                case 6: xorByte = 25; break;
                case 7: xorByte = 221; break;
                case 8: xorByte = 194; break;
                case 9: xorByte = 203; break;
                case 10: xorByte = 248; break;
                case 11: xorByte = 51; break;
                case 12: xorByte = 251; break;
                case 13: xorByte = 136; break;
                case 14: xorByte = 167; break;
                case 15: xorByte = 28; break;
                case 16: xorByte = 106; break;
                case 17: xorByte = 46; break;
                case 18: xorByte = 175; break;
                case 19: xorByte = 170; break;
                case 20: xorByte = 91; break;
                case 21: xorByte = 48; break;
                case 22: xorByte = 107; break;
                case 23: xorByte = 16; break;
                case 24: xorByte = 185; break;
                case 25: xorByte = 105; break;
                case 26: xorByte = 239; break;
                case 27: xorByte = 92; break;
                case 28: xorByte = 209; break;
                case 29: xorByte = 146; break;
                case 30: xorByte = 149; break;
                case 31: xorByte = 138; break;
                case 32: xorByte = 233; break;
                case 33: xorByte = 199; break;
                case 34: xorByte = 241; break;
                case 35: xorByte = 95; break;
                case 36: xorByte = 183; break;
                case 37: xorByte = 132; break;
                case 38: xorByte = 160; break;
                case 39: xorByte = 250; break;
                case 40: xorByte = 18; break;
                case 41: xorByte = 44; break;
                case 42: xorByte = 10; break;
                case 43: xorByte = 120; break;
                case 44: xorByte = 253; break;
                case 45: xorByte = 208; break;
                case 46: xorByte = 65; break;
                case 47: xorByte = 159; break;
                case 48: xorByte = 108; break;
                case 49: xorByte = 243; break;
                case 50: xorByte = 47; break;
                case 51: xorByte = 68; break;
                case 52: xorByte = 227; break;
                case 53: xorByte = 26; break;
                case 54: xorByte = 101; break;
                case 55: xorByte = 197; break;
                case 56: xorByte = 245; break;
                case 57: xorByte = 230; break;
                case 58: xorByte = 86; break;
                case 59: xorByte = 127; break;
                case 60: xorByte = 249; break;
                case 61: xorByte = 246; break;
                case 62: xorByte = 87; break;
                case 63: xorByte = 55; break;
                case 64: xorByte = 88; break;
                case 65: xorByte = 3; break;
                case 66: xorByte = 61; break;
                case 67: xorByte = 22; break;
                case 68: xorByte = 144; break;
                case 69: xorByte = 64; break;
                case 70: xorByte = 7; break;
                case 71: xorByte = 210; break;
                case 72: xorByte = 163; break;
                case 73: xorByte = 142; break;
                case 74: xorByte = 6; break;
                case 75: xorByte = 40; break;
                case 76: xorByte = 70; break;
                case 77: xorByte = 41; break;
                case 78: xorByte = 94; break;
                case 79: xorByte = 27; break;
                case 80: xorByte = 104; break;
                case 81: xorByte = 157; break;
                case 82: xorByte = 214; break;
                case 83: xorByte = 80; break;
                case 84: xorByte = 195; break;
                case 85: xorByte = 223; break;
                case 86: xorByte = 125; break;
                case 87: xorByte = 236; break;
                case 88: xorByte = 23; break;
                case 89: xorByte = 181; break;
                case 90: xorByte = 143; break;
                case 91: xorByte = 190; break;
                case 92: xorByte = 247; break;
                case 93: xorByte = 0; break;
                case 94: xorByte = 166; break;
                case 95: xorByte = 217; break;
                case 96: xorByte = 103; break;
                case 97: xorByte = 50; break;
                case 98: xorByte = 1; break;
                case 99: xorByte = 93; break;
                case 100: xorByte = 228; break;
                case 101: xorByte = 49; break;
                case 102: xorByte = 37; break;
                case 103: xorByte = 122; break;
                case 104: xorByte = 225; break;
                case 105: xorByte = 158; break;
                case 106: xorByte = 172; break;
                case 107: xorByte = 90; break;
                case 108: xorByte = 109; break;
                case 109: xorByte = 169; break;
                case 110: xorByte = 184; break;
                case 111: xorByte = 113; break;
                case 112: xorByte = 123; break;
                case 113: xorByte = 198; break;
                case 114: xorByte = 124; break;
                case 115: xorByte = 153; break;
                case 116: xorByte = 252; break;
                case 117: xorByte = 139; break;
                case 118: xorByte = 59; break;
                case 119: xorByte = 218; break;
                case 120: xorByte = 150; break;
                case 121: xorByte = 205; break;
                case 122: xorByte = 211; break;
                case 123: xorByte = 235; break;
                case 124: xorByte = 141; break;
                case 125: xorByte = 20; break;
                case 126: xorByte = 72; break;
                case 127: xorByte = 24; break;
                case 128: xorByte = 52; break;
                case 129: xorByte = 224; break;
                case 130: xorByte = 111; break;
                case 131: xorByte = 134; break;
                case 132: xorByte = 100; break;
                case 133: xorByte = 155; break;
                case 134: xorByte = 168; break;
                case 135: xorByte = 38; break;
                case 136: xorByte = 75; break;
                case 137: xorByte = 222; break;
                case 138: xorByte = 196; break;
                case 139: xorByte = 98; break;
                case 140: xorByte = 85; break;
                case 141: xorByte = 137; break;
                case 142: xorByte = 177; break;
                case 143: xorByte = 11; break;
                case 144: xorByte = 161; break;
                case 145: xorByte = 34; break;
                case 146: xorByte = 182; break;
                case 147: xorByte = 207; break;
                case 148: xorByte = 39; break;
                case 149: xorByte = 110; break;
                case 150: xorByte = 220; break;
                case 151: xorByte = 213; break;
                case 152: xorByte = 115; break;
                case 153: xorByte = 242; break;
                case 154: xorByte = 154; break;
                case 155: xorByte = 212; break;
                case 156: xorByte = 117; break;
                case 157: xorByte = 4; break;
                case 158: xorByte = 174; break;
                case 159: xorByte = 66; break;
                case 160: xorByte = 151; break;
                case 161: xorByte = 81; break;
                case 162: xorByte = 35; break;
                case 163: xorByte = 74; break;
                case 164: xorByte = 176; break;
                case 165: xorByte = 180; break;
                case 166: xorByte = 164; break;
                case 167: xorByte = 126; break;
                case 168: xorByte = 234; break;
                case 169: xorByte = 193; break;
                case 170: xorByte = 2; break;
                case 171: xorByte = 45; break;
                case 172: xorByte = 69; break;
                case 173: xorByte = 140; break;
                case 174: xorByte = 129; break;
                case 175: xorByte = 83; break;
                case 176: xorByte = 179; break;
                case 177: xorByte = 147; break;
                case 178: xorByte = 82; break;
                case 179: xorByte = 165; break;
                case 180: xorByte = 254; break;
                case 181: xorByte = 119; break;
                case 182: xorByte = 178; break;
                case 183: xorByte = 99; break;
                case 184: xorByte = 114; break;
                case 185: xorByte = 30; break;
                case 186: xorByte = 77; break;
                case 187: xorByte = 219; break;
                case 188: xorByte = 204; break;
                case 189: xorByte = 238; break;
                case 190: xorByte = 121; break;
                case 191: xorByte = 89; break;
                case 192: xorByte = 73; break;
                case 193: xorByte = 97; break;
                case 194: xorByte = 133; break;
                case 195: xorByte = 244; break;
                case 196: xorByte = 188; break;
                case 197: xorByte = 9; break;
                case 198: xorByte = 71; break;
                case 199: xorByte = 206; break;
                case 200: xorByte = 229; break;
                case 201: xorByte = 173; break;
                case 202: xorByte = 19; break;
                case 203: xorByte = 226; break;
                case 204: xorByte = 192; break;
                case 205: xorByte = 33; break;
                case 206: xorByte = 84; break;
                case 207: xorByte = 12; break;
                case 208: xorByte = 56; break;
                case 209: xorByte = 78; break;
                case 210: xorByte = 201; break;
                case 211: xorByte = 31; break;
                case 212: xorByte = 171; break;
                case 213: xorByte = 53; break;
                case 214: xorByte = 42; break;
                case 215: xorByte = 43; break;
                case 216: xorByte = 135; break;
                case 217: xorByte = 216; break;
                case 218: xorByte = 130; break;
                case 219: xorByte = 156; break;
                case 220: xorByte = 240; break;
                case 221: xorByte = 29; break;
                case 222: xorByte = 67; break;
                case 223: xorByte = 102; break;
                case 224: xorByte = 231; break;
                case 225: xorByte = 200; break;
                case 226: xorByte = 79; break;
                case 227: xorByte = 57; break;
                case 228: xorByte = 131; break;
                case 229: xorByte = 8; break;
                case 230: xorByte = 96; break;
                case 231: xorByte = 162; break;
                case 232: xorByte = 148; break;
                case 233: xorByte = 202; break;
                case 234: xorByte = 63; break;
                case 235: xorByte = 152; break;
                case 236: xorByte = 76; break;
                case 237: xorByte = 15; break;
                case 238: xorByte = 191; break;
                case 239: xorByte = 32; break;
                case 240: xorByte = 187; break;
                case 241: xorByte = 232; break;
                case 242: xorByte = 13; break;
                case 243: xorByte = 215; break;
                case 244: xorByte = 60; break;
                case 245: xorByte = 118; break;
                case 246: xorByte = 54; break;
                case 247: xorByte = 58; break;
                case 248: xorByte = 5; break;
                case 249: xorByte = 255; break;
                case 250: xorByte = 21; break;
                case 251: xorByte = 128; break;
                case 252: xorByte = 62; break;
                case 253: xorByte = 237; break;
                case 254: xorByte = 112; break;
                default:  xorByte = 17; break;
            }

            int shift = xorByte;
            int xorKey = (idB ^ key) & '\uffff';
            int seedA = (xorKey & 255) - shift;
            if (seedA < 0) seedA += 256;
            int seedB = (xorKey >>> 8) - shift;
            if (seedB < 0) seedB += 256;

            for (int i = 0; i < data.length; i++) {
                if (i % 2 == 0) {
                    data[i] = (char)(data[i] ^ seedA);
                    seedA = ((seedA >>> 3 | seedA << 5) ^ data[i]) & 255;
                } else {
                    data[i] = (char)(data[i] ^ seedB);
                    seedB = ((seedB >>> 3 | seedB << 5) ^ data[i]) & 255;
                }
            }

            cache[index] = (new String(data)).intern();
        }

        return cache[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds the encoded string table from two length-prefixed blocks.
    static {
        String[] encodedStrings = new String[14];
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           strings = encodedStrings;
           cache = new String[] {
              "key:", "key:", "Argument for @NotNull parameter '%s' of %s.%s must not be null",
              "@NotNull method %s.%s must not return null", "token", "owner", "issued", "com/dralafen/rpc/AuthToken",
              "com/dralafen/rpc/AuthToken", "getToken", "getData", "getOwner", "getIssued", "<init>"
           };
        } else {
        int stringIndex = 0;
        String data = "";
        int totalChars = "".length();
        int xorMask = 6;
        int offset = -1;
        int xorOffsetA = 8;
        int xorOffsetB = -1;

        while (true) {
            ++offset;
            char[] chars = data.substring(offset, offset + xorMask).toCharArray();
            int charIndex = 0;
            do {
                int tableValue;
                switch (charIndex % 7) {
                    case 0:
                        tableValue = 82;
                        break;
                    case 1:
                        tableValue = 32;
                        break;
                    case 2:
                        tableValue = 3;
                        break;
                    case 3:
                        tableValue = 103;
                        break;
                    case 4:
                        tableValue = 73;
                        break;
                    case 5:
                        tableValue = 28;
                        break;
                    default:
                        tableValue = 38;
                        break;
                }
                chars[charIndex] = (char) (chars[charIndex] ^ (xorOffsetA ^ tableValue));
                charIndex++;
            } while (charIndex < chars.length);

            encodedStrings[stringIndex++] = (new String(chars)).intern();
            offset += xorMask;
            if (offset < totalChars) {
                xorMask = data.charAt(offset);
                continue;
            }

            if (xorOffsetB == 0) {
                break;
            }

            data = "";
            totalChars = "".length();
            xorMask = 21;
            offset = -1;
            xorOffsetA = 109;
            xorOffsetB = 0;
        }

        strings = encodedStrings;
        cache = new String[14];
        }
    }
}
