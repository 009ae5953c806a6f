package com.app.core.license.ui.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.Pair;
import com.app.core.license.AccountManager;
import com.app.core.license.AppConfig;
import com.app.core.license.Messages;
import com.app.core.license.rpc.ReflectionHelper;
import com.w.p.E.login.LoginState;
import com.app.core.license.session.StepFlowManager;
import com.app.core.license.ui.LicenseDetails;
import com.app.core.license.ui.LicenseInfo;
import com.app.core.license.ui.ServiceFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class AccountSyncState extends BaseBinding implements EventFieldIds {

    @NotNull private static final Property<@NotNull Boolean> loggedInFlag;
    @NotNull private static final Property<@NotNull Boolean> pendingFlag;
    @Nullable private EventTarget currentNode;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table.
    static {
        String[] strings = new String[11];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        int segmentLength = '\u0019';
        int position = -1;
        int key = 36;
        boolean lastBlob = false;
        if (true) { // the encoded table is empty: the plain strings stand in their decoded slots
           encodedStrings = strings;
           decodedStrings = new String[] {
              "account.sync.link", null, null, null, null, null, null, null, null, null, null
           };
        } else {
        while (true) {
            ++position;
            char[] chars = blob.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 50;
                        break;
                    }
                    case 1: {
                        mask = 122;
                        break;
                    }
                    case 2: {
                        mask = 4;
                        break;
                    }
                    case 3: {
                        mask = 13;
                        break;
                    }
                    case 4: {
                        mask = 15;
                        break;
                    }
                    case 5: {
                        mask = 95;
                        break;
                    }
                    default: {
                        mask = 122;
                        break;
                    }
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((position += segmentLength) < blobLength) {
                segmentLength = blob.charAt(position);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            segmentLength = '\u0006';
            position = -1;
            key = 25;
            lastBlob = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[11];
        }
        loggedInFlag = new Property<>();
        pendingFlag = new Property<>();
    }

    AccountSyncState(
        int n,
        short s,
        @NotNull AccountManager accountManager,
        @NotNull AppConfig appConfig,
        @NotNull LicenseInfo licenseInfo,
        short s2,
        @NotNull StepFlowManager stepFlowManager,
        @NotNull ServiceFactory serviceFactory
    ) {
        super(accountManager, appConfig, licenseInfo, stepFlowManager,
                ((long)n << 32 | (long)s << 48 >>> 32 | (long)s2 << 48 >>> 48) ^ 0x2c540511e106L, serviceFactory);
        long l = (long)n << 32 | (long)s << 48 >>> 32 | (long)s2 << 48 >>> 48;
        long l3 = l ^ 0x7663a34c71dcL;
        int n2 = (int)(l3 >>> 32);
        int n3 = (int)(l3 << 32 >>> 48);
        int n4 = (int)(l3 << 48 >>> 48);
        this.initialize(n2, (short)n3, (short)n4);
    }

    private void initialize(int n, short s, short s2) {
        try {
            long l = (long)n << 32 | (long)s << 48 >>> 32 | (long)s2 << 48 >>> 48;
            long l2 = l ^ 0x1d2dc8c30ecbL;
            long l3 = l ^ 0x556f39b625cfL;
            long l4 = l ^ 0x19493b1d18bcL;
            long l5 = l ^ 0x1904cb04fa02L;
            long l6 = l ^ 0x3901b709d9afL;
            this.set(this.loggedIn, false, l2);
            this.set(loggedInFlag, false, l2);
            this.set(pendingFlag, false, l2);
            Property property = this.selectedEntries;
            Object[] args = ReflectionHelper.noArgs();
            Method method = ReflectionHelper.resolve(-205882526498174197L, l);
            Set set;
            try {
                set = (Set) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.set(property, set, l2);
            Object[] args1 = ReflectionHelper.args(LicenseStore.getCurrent());
            Method method1 = ReflectionHelper.resolve(-201666943559242209L, l);
            Object details;
            try {
                details = method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args2 = ReflectionHelper.args((Function<LicenseDetails, String>) LicenseDetails::getLink);
            Method method2 = ReflectionHelper.resolve(-202008936015922101L, l);
            Object link;
            try {
                link = method2.invoke(details, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args3 = ReflectionHelper.args("");
            Method method3 = ReflectionHelper.resolve(-214558673144695749L, l);
            Object linkOrEmpty;
            try {
                linkOrEmpty = method3.invoke(link, args3);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String string = (String) linkOrEmpty;
            this.set(this.linkAction, new ActionDescriptor(
                    Messages.message(decodeString(-1359589110 + -(char) -27780, -1359589110 + -(char) -25594, (int) l)),
                    AllIcons.Ide.External_link_arrow, string), l2);
            Property sectionsProperty = this.sections;
            Object[] args4 = ReflectionHelper.args(this.firstSection, this.secondSection, this.thirdSection, this.fourthSection);
            Method method4 = ReflectionHelper.resolve(-150553030239693044L, l);
            List list;
            try {
                list = (List) method4.invoke(null, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.set(sectionsProperty, list, l2);
            this.derive(this.hasSelection, l3, this.selectedEntries, (Function<Set, Boolean>) entries -> {
                try {
                    long key = 3665544507821L;
                    boolean flag = Property.primaryFlag();
                    Object[] callArgs = ReflectionHelper.noArgs();
                    Method call = ReflectionHelper.resolve(8184063762380482227L, key);
                    boolean result;
                    try {
                        result = (Boolean) call.invoke(entries, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (flag) {
                        result = !result;
                    }
                    return result;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            this.combine(this.loggedIn, l4, this.session, this.selectedEntries, (BiFunction<AccountSession, Set, Boolean>) (accountSession, entries) -> {
                try {
                    long key = 69843730313669L;
                    boolean flag = Property.primaryFlag();
                    Object state = accountSession;
                    if (flag) {
                        if (state == null) {
                            return false;
                        }
                        if (accountSession.isBlocked()) {
                            return false;
                        }
                        state = accountSession.getLoginState();
                    }
                    if (state != LoginState.LOGGED_IN) {
                        return false;
                    }
                    Object[] callArgs = ReflectionHelper.noArgs();
                    Method call = ReflectionHelper.resolve(3601646538638730971L, key);
                    boolean result;
                    try {
                        result = (Boolean) call.invoke(entries, callArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (!flag) {
                        return result;
                    }
                    return !result;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
            this.listen(FlowController.TOPIC, (Consumer<FlowController>) controller -> {
                long key = 0x6b6eb6a9073fL ^ 0x2efdd3580052L;
                boolean flag = Property.secondaryFlag();
                if (!flag && controller == null) {
                    return;
                }
                controller.subscribe(FlowEvents.STEP_CHANGED, (Consumer<EventTarget>) node -> {
                    long base = 126267457176600L;
                    long refreshKey = base ^ 0x751fa39e12fbL;
                    long clearKey = base ^ 0x1b47ce201cd6L;
                    boolean primary = Property.primaryFlag();
                    if (primary && node instanceof EventFieldIds) {
                        this.refreshLoginState(refreshKey);
                    } else {
                        this.clearPending(clearKey);
                    }
                    this.currentNode = node;
                }, key);
            }, l5);
            this.subscribe(this.loggedIn, loggedInFlag, (Consumer<Pair>) pair -> {
                long base = 115859109857203L;
                long valueKey = base ^ 0x32160a3d0289L;
                int keyHigh = (int)(valueKey >>> 32);
                int keyMid = (int)(valueKey << 32 >>> 48);
                int keyLow = (int)(valueKey << 48 >>> 48);
                long refreshKey = base ^ 0x39b2cc8a9201L;
                boolean flag = Property.secondaryFlag();
                boolean value = (Boolean) pair.getFirst();
                if (!flag) {
                    if (!value) {
                        return;
                    }
                    value = (Boolean) pair.getSecond();
                    if (!value) {
                        return;
                    }
                    value = (Boolean) this.getValue(keyHigh, pendingFlag, (short)keyMid, (short)keyLow);
                }
                if (!value) {
                    return;
                }
                this.scheduleRefresh(refreshKey);
            }, l6);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void refreshLoginState(long l) {
        try {
            long l2 = l ^ 0x46732b466547L;
            long l3 = l ^ 0x5c80ca5bd3d9L;
            int n = (int)(l3 >>> 32);
            int n2 = (int)(l3 << 32 >>> 48);
            int n3 = (int)(l3 << 48 >>> 48);
            boolean flag = Property.primaryFlag();
            boolean isLoginStep = this.currentNode instanceof LoginRequiredStep;
            Property source = pendingFlag;
            if (flag) {
                this.set(pendingFlag, true, l2);
                if (!isLoginStep) {
                    Property property = this.selectedEntries;
                    Object[] args = ReflectionHelper.noArgs();
                    Method method = ReflectionHelper.resolve(-7590582219151204217L, l);
                    Set set;
                    try {
                        set = (Set) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    this.set(property, set, l2);
                }
                source = this.session;
            }
            AccountSession accountSession = (AccountSession) this.getValue(n, source, (short)n2, (short)n3);
            Object state = accountSession;
            if (flag && state != null) {
                state = accountSession.getLoginState();
            }
            boolean isLoggedIn = state == LoginState.LOGGED_IN;
            boolean needsLogin = isLoggedIn;
            if (flag) {
                needsLogin = !needsLogin;
            }
            this.set(loggedInFlag, needsLogin, l2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void clearPending(long l) {
        this.set(pendingFlag, false, l ^ 0x282b46f86b6aL);
    }

    @Override
    public void updateEntry(@NotNull SyncEntry syncEntry, long l, boolean usePropertyAccess) {
        try {
            long l2 = l ^ 0x487e38e12a66L;
            int n = (int)(l2 >>> 32);
            int n2 = (int)(l2 << 32 >>> 48);
            int n3 = (int)(l2 << 48 >>> 48);
            long l3 = l ^ 0x528dd9fc9cf8L;
            boolean flag = Property.primaryFlag();
            HashSet set = new HashSet<>((Collection) this.getValue(n, this.selectedEntries, (short)n2, (short)n3));
            if (flag) {
                if (usePropertyAccess) {
                    Object[] args = ReflectionHelper.args(syncEntry);
                    Method method = ReflectionHelper.resolve(8060156524612588490L, l);
                    try {
                        method.invoke(set, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object[] args = ReflectionHelper.args(syncEntry);
                    Method method = ReflectionHelper.resolve(8060189484487902740L, l);
                    try {
                        ((Boolean) method.invoke(set, args)).booleanValue();
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }
            this.set(this.selectedEntries, set, l3);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void scheduleRefresh(long l) {
        long l2 = l ^ 0x1f5a70e03806L;
        long l3 = l ^ 0x1331bd316735L;
        boolean flag = Property.primaryFlag();
        FlowController controller = FlowController.find(l2, this);
        if (flag && controller == null) {
            return;
        }
        controller.refresh(l3);
    }

    // Decodes an entry of the string table and caches it.
    private static String decodeString(int n, int n2, int n3) {
        int n4 = (n ^ n3 ^ 0x40E1) & 0xFFFF;
        if (decodedStrings[n4] == null) {
            char[] cArray = encodedStrings[n4].toCharArray();
            switch (cArray[0] & 0xFF) {
                case 0: {
                    n = 123;
                    break;
                }
                case 1: {
                    n = 255;
                    break;
                }
                case 2: {
                    n = 250;
                    break;
                }
                case 3: {
                    n = 104;
                    break;
                }
                case 4: {
                    n = 209;
                    break;
                }
                case 5: {
                    n = 11;
                    break;
                }
                case 6: {
                    n = 133;
                    break;
                }
                case 7: {
                    n = 218;
                    break;
                }
                case 8: {
                    n = 238;
                    break;
                }
                case 9: {
                    n = 20;
                    break;
                }
                case 10: {
                    n = 94;
                    break;
                }
                case 11: {
                    n = 32;
                    break;
                }
                case 12: {
                    n = 203;
                    break;
                }
                case 13: {
                    n = 225;
                    break;
                }
                case 14: {
                    n = 190;
                    break;
                }
                case 15: {
                    n = 90;
                    break;
                }
                case 16: {
                    n = 81;
                    break;
                }
                case 17: {
                    n = 173;
                    break;
                }
                case 18: {
                    n = 48;
                    break;
                }
                case 19: {
                    n = 85;
                    break;
                }
                case 20: {
                    n = 180;
                    break;
                }
                case 21: {
                    n = 41;
                    break;
                }
                case 22: {
                    n = 230;
                    break;
                }
                case 23: {
                    n = 237;
                    break;
                }
                case 24: {
                    n = 79;
                    break;
                }
                case 25: {
                    n = 174;
                    break;
                }
                case 26: {
                    n = 206;
                    break;
                }
                case 27: {
                    n = 62;
                    break;
                }
                case 28: {
                    n = 158;
                    break;
                }
                case 29: {
                    n = 69;
                    break;
                }
                case 30: {
                    n = 233;
                    break;
                }
                case 31: {
                    n = 214;
                    break;
                }
                case 32: {
                    n = 189;
                    break;
                }
                case 33: {
                    n = 68;
                    break;
                }
                case 34: {
                    n = 223;
                    break;
                }
                case 35: {
                    n = 176;
                    break;
                }
                case 36: {
                    n = 95;
                    break;
                }
                case 37: {
                    n = 220;
                    break;
                }
                case 38: {
                    n = 80;
                    break;
                }
                case 39: {
                    n = 127;
                    break;
                }
                case 40: {
                    n = 245;
                    break;
                }
                case 41: {
                    n = 170;
                    break;
                }
                case 42: {
                    n = 12;
                    break;
                }
                case 43: {
                    n = 182;
                    break;
                }
                case 44: {
                    n = 130;
                    break;
                }
                case 45: {
                    n = 24;
                    break;
                }
                case 46: {
                    n = 211;
                    break;
                }
                case 47: {
                    n = 171;
                    break;
                }
                case 48: {
                    n = 30;
                    break;
                }
                case 49: {
                    n = 200;
                    break;
                }
                case 50: {
                    n = 186;
                    break;
                }
                case 51: {
                    n = 121;
                    break;
                }
                case 52: {
                    n = 8;
                    break;
                }
                case 53: {
                    n = 3;
                    break;
                }
                case 54: {
                    n = 159;
                    break;
                }
                case 55: {
                    n = 109;
                    break;
                }
                case 56: {
                    n = 88;
                    break;
                }
                case 57: {
                    n = 57;
                    break;
                }
                case 58: {
                    n = 141;
                    break;
                }
                case 59: {
                    n = 87;
                    break;
                }
                case 60: {
                    n = 64;
                    break;
                }
                case 61: {
                    n = 197;
                    break;
                }
                case 62: {
                    n = 219;
                    break;
                }
                case 63: {
                    n = 242;
                    break;
                }
                case 64: {
                    n = 35;
                    break;
                }
                case 65: {
                    n = 1;
                    break;
                }
                case 66: {
                    n = 108;
                    break;
                }
                case 67: {
                    n = 50;
                    break;
                }
                case 68: {
                    n = 198;
                    break;
                }
                case 69: {
                    n = 103;
                    break;
                }
                case 70: {
                    n = 248;
                    break;
                }
                case 71: {
                    n = 96;
                    break;
                }
                case 72: {
                    n = 138;
                    break;
                }
                case 73: {
                    n = 212;
                    break;
                }
                case 74: {
                    n = 86;
                    break;
                }
                case 75: {
                    n = 207;
                    break;
                }
                case 76: {
                    n = 156;
                    break;
                }
                case 77: {
                    n = 146;
                    break;
                }
                case 78: {
                    n = 44;
                    break;
                }
                case 79: {
                    n = 13;
                    break;
                }
                case 80: {
                    n = 98;
                    break;
                }
                case 81: {
                    n = 31;
                    break;
                }
                case 82: {
                    n = 18;
                    break;
                }
                case 83: {
                    n = 125;
                    break;
                }
                case 84: {
                    n = 9;
                    break;
                }
                case 85: {
                    n = 246;
                    break;
                }
                case 86: {
                    n = 65;
                    break;
                }
                case 87: {
                    n = 51;
                    break;
                }
                case 88: {
                    n = 14;
                    break;
                }
                case 89: {
                    n = 45;
                    break;
                }
                case 90: {
                    n = 142;
                    break;
                }
                case 91: {
                    n = 63;
                    break;
                }
                case 92: {
                    n = 37;
                    break;
                }
                case 93: {
                    n = 119;
                    break;
                }
                case 94: {
                    n = 70;
                    break;
                }
                case 95: {
                    n = 163;
                    break;
                }
                case 96: {
                    n = 216;
                    break;
                }
                case 97: {
                    n = 101;
                    break;
                }
                case 98: {
                    n = 106;
                    break;
                }
                case 99: {
                    n = 115;
                    break;
                }
                case 100: {
                    n = 148;
                    break;
                }
                case 101: {
                    n = 117;
                    break;
                }
                case 102: {
                    n = 118;
                    break;
                }
                case 103: {
                    n = 28;
                    break;
                }
                case 104: {
                    n = 143;
                    break;
                }
                case 105: {
                    n = 253;
                    break;
                }
                case 106: {
                    n = 227;
                    break;
                }
                case 107: {
                    n = 60;
                    break;
                }
                case 108: {
                    n = 202;
                    break;
                }
                case 109: {
                    n = 249;
                    break;
                }
                case 110: {
                    n = 208;
                    break;
                }
                case 111: {
                    n = 83;
                    break;
                }
                case 112: {
                    n = 6;
                    break;
                }
                case 113: {
                    n = 53;
                    break;
                }
                case 114: {
                    n = 199;
                    break;
                }
                case 115: {
                    n = 113;
                    break;
                }
                case 116: {
                    n = 204;
                    break;
                }
                case 117: {
                    n = 73;
                    break;
                }
                case 118: {
                    n = 120;
                    break;
                }
                case 119: {
                    n = 52;
                    break;
                }
                case 120: {
                    n = 181;
                    break;
                }
                case 121: {
                    n = 16;
                    break;
                }
                case 122: {
                    n = 224;
                    break;
                }
                case 123: {
                    n = 126;
                    break;
                }
                case 124: {
                    n = 187;
                    break;
                }
                case 125: {
                    n = 185;
                    break;
                }
                case 126: {
                    n = 222;
                    break;
                }
                case 127: {
                    n = 167;
                    break;
                }
                case 128: {
                    n = 215;
                    break;
                }
                case 129: {
                    n = 100;
                    break;
                }
                case 130: {
                    n = 110;
                    break;
                }
                case 131: {
                    n = 33;
                    break;
                }
                case 132: {
                    n = 160;
                    break;
                }
                case 133: {
                    n = 154;
                    break;
                }
                case 134: {
                    n = 228;
                    break;
                }
                case 135: {
                    n = 107;
                    break;
                }
                case 136: {
                    n = 175;
                    break;
                }
                case 137: {
                    n = 183;
                    break;
                }
                case 138: {
                    n = 213;
                    break;
                }
                case 139: {
                    n = 166;
                    break;
                }
                case 140: {
                    n = 111;
                    break;
                }
                case 141: {
                    n = 179;
                    break;
                }
                case 142: {
                    n = 39;
                    break;
                }
                case 143: {
                    n = 116;
                    break;
                }
                case 144: {
                    n = 42;
                    break;
                }
                case 145: {
                    n = 241;
                    break;
                }
                case 146: {
                    n = 102;
                    break;
                }
                case 147: {
                    n = 177;
                    break;
                }
                case 148: {
                    n = 150;
                    break;
                }
                case 149: {
                    n = 151;
                    break;
                }
                case 150: {
                    n = 10;
                    break;
                }
                case 151: {
                    n = 72;
                    break;
                }
                case 152: {
                    n = 43;
                    break;
                }
                case 153: {
                    n = 184;
                    break;
                }
                case 154: {
                    n = 152;
                    break;
                }
                case 155: {
                    n = 58;
                    break;
                }
                case 156: {
                    n = 19;
                    break;
                }
                case 157: {
                    n = 89;
                    break;
                }
                case 158: {
                    n = 15;
                    break;
                }
                case 159: {
                    n = 254;
                    break;
                }
                case 160: {
                    n = 97;
                    break;
                }
                case 161: {
                    n = 27;
                    break;
                }
                case 162: {
                    n = 157;
                    break;
                }
                case 163: {
                    n = 226;
                    break;
                }
                case 164: {
                    n = 124;
                    break;
                }
                case 165: {
                    n = 229;
                    break;
                }
                case 166: {
                    n = 78;
                    break;
                }
                case 167: {
                    n = 122;
                    break;
                }
                case 168: {
                    n = 47;
                    break;
                }
                case 169: {
                    n = 194;
                    break;
                }
                case 170: {
                    n = 240;
                    break;
                }
                case 171: {
                    n = 193;
                    break;
                }
                case 172: {
                    n = 139;
                    break;
                }
                case 173: {
                    n = 232;
                    break;
                }
                case 174: {
                    n = 149;
                    break;
                }
                case 175: {
                    n = 61;
                    break;
                }
                case 176: {
                    n = 153;
                    break;
                }
                case 177: {
                    n = 196;
                    break;
                }
                case 178: {
                    n = 188;
                    break;
                }
                case 179: {
                    n = 55;
                    break;
                }
                case 180: {
                    n = 59;
                    break;
                }
                case 181: {
                    n = 46;
                    break;
                }
                case 182: {
                    n = 21;
                    break;
                }
                case 183: {
                    n = 178;
                    break;
                }
                case 184: {
                    n = 5;
                    break;
                }
                case 185: {
                    n = 210;
                    break;
                }
                case 186: {
                    n = 112;
                    break;
                }
                case 187: {
                    n = 77;
                    break;
                }
                case 188: {
                    n = 92;
                    break;
                }
                case 189: {
                    n = 147;
                    break;
                }
                case 190: {
                    n = 205;
                    break;
                }
                case 191: {
                    n = 144;
                    break;
                }
                case 192: {
                    n = 128;
                    break;
                }
                case 193: {
                    n = 136;
                    break;
                }
                case 194: {
                    n = 84;
                    break;
                }
                case 195: {
                    n = 129;
                    break;
                }
                case 196: {
                    n = 0;
                    break;
                }
                case 197: {
                    n = 23;
                    break;
                }
                case 198: {
                    n = 165;
                    break;
                }
                case 199: {
                    n = 234;
                    break;
                }
                case 200: {
                    n = 134;
                    break;
                }
                case 201: {
                    n = 54;
                    break;
                }
                case 202: {
                    n = 40;
                    break;
                }
                case 203: {
                    n = 135;
                    break;
                }
                case 204: {
                    n = 191;
                    break;
                }
                case 205: {
                    n = 67;
                    break;
                }
                case 206: {
                    n = 195;
                    break;
                }
                case 207: {
                    n = 91;
                    break;
                }
                case 208: {
                    n = 169;
                    break;
                }
                case 209: {
                    n = 235;
                    break;
                }
                case 210: {
                    n = 49;
                    break;
                }
                case 211: {
                    n = 161;
                    break;
                }
                case 212: {
                    n = 244;
                    break;
                }
                case 213: {
                    n = 26;
                    break;
                }
                case 214: {
                    n = 131;
                    break;
                }
                case 215: {
                    n = 239;
                    break;
                }
                case 216: {
                    n = 74;
                    break;
                }
                case 217: {
                    n = 93;
                    break;
                }
                case 218: {
                    n = 155;
                    break;
                }
                case 219: {
                    n = 243;
                    break;
                }
                case 220: {
                    n = 99;
                    break;
                }
                case 221: {
                    n = 145;
                    break;
                }
                case 222: {
                    n = 217;
                    break;
                }
                case 223: {
                    n = 221;
                    break;
                }
                case 224: {
                    n = 132;
                    break;
                }
                case 225: {
                    n = 164;
                    break;
                }
                case 226: {
                    n = 2;
                    break;
                }
                case 227: {
                    n = 201;
                    break;
                }
                case 228: {
                    n = 172;
                    break;
                }
                case 229: {
                    n = 56;
                    break;
                }
                case 230: {
                    n = 192;
                    break;
                }
                case 231: {
                    n = 76;
                    break;
                }
                case 232: {
                    n = 34;
                    break;
                }
                case 233: {
                    n = 105;
                    break;
                }
                case 234: {
                    n = 236;
                    break;
                }
                case 235: {
                    n = 251;
                    break;
                }
                case 236: {
                    n = 7;
                    break;
                }
                case 237: {
                    n = 75;
                    break;
                }
                case 238: {
                    n = 247;
                    break;
                }
                case 239: {
                    n = 168;
                    break;
                }
                case 240: {
                    n = 231;
                    break;
                }
                case 241: {
                    n = 252;
                    break;
                }
                case 242: {
                    n = 140;
                    break;
                }
                case 243: {
                    n = 82;
                    break;
                }
                case 244: {
                    n = 162;
                    break;
                }
                case 245: {
                    n = 137;
                    break;
                }
                case 246: {
                    n = 114;
                    break;
                }
                case 247: {
                    n = 4;
                    break;
                }
                case 248: {
                    n = 29;
                    break;
                }
                case 249: {
                    n = 66;
                    break;
                }
                case 250: {
                    n = 22;
                    break;
                }
                case 251: {
                    n = 25;
                    break;
                }
                case 252: {
                    n = 17;
                    break;
                }
                case 253: {
                    n = 38;
                    break;
                }
                case 254: {
                    n = 36;
                    break;
                }
                default: {
                    n = 71;
                }
            }
            int n5 = n;
            int n8 = n2 ^ n3;
            int n6 = (n8 & 0xFF) - n5;
            if (n6 < 0) {
                n6 += 256;
            }
            int n7 = ((n8 & 0xFFFF) >>> 8) - n5;
            if (n7 < 0) {
                n7 += 256;
            }
            for (int i = 0; i < cArray.length; ++i) {
                if (i % 2 == 0) {
                    cArray[i] = (char)(cArray[i] ^ n6);
                    n6 = ((n6 >>> 3 | n6 << 5) ^ cArray[i]) & 0xFF;
                    continue;
                }
                cArray[i] = (char)(cArray[i] ^ n7);
                n7 = ((n7 >>> 3 | n7 << 5) ^ cArray[i]) & 0xFF;
            }
            decodedStrings[n4] = new String(cArray).intern();
        }
        return decodedStrings[n4];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
