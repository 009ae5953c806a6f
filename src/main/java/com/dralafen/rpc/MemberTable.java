package com.dralafen.rpc;

import com.common.runtime.reflect.lookup.MemberIndex;
import com.jetbrains.crypto.LicenseClient;
import com.jetbrains.crypto.LicenseProvider;
import com.jetbrains.ls.responses.AbstractFloatingResponse;
import com.jetbrains.ls.responses.ObtainTicketResponse;
import com.jetbrains.ls.responses.ProlongTicketResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.p.p.q;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

final class MemberTable {
  private static final MemberIndex INDEX = new MemberIndex()
    .method(3491701356063494011L, Class.class, "forName", String.class)
    .method(3137705989362382841L, LicenseProvider.class, "getAppId")
    .method(2001151625243478862L, ProlongTicketResponse.class, "getLicenseKey")
    .method(2001226721787304284L, AbstractFloatingResponse.class, "certificateOf", long.class, AbstractFloatingResponse.class)
    .method(2001107526782925720L, AbstractFloatingResponse.class, "verify", long.class, String.class, String.class, q[].class)
    .method(2016664541008046682L, ProlongTicketResponse.class, "getTicketId")
    .method(6975037291059422586L, LicenseClient.class, "releaseTicket", String.class, long.class, String.class, String.class, Map.class)
    .method(-5030298209491542767L, LicenseClient.class, "ping", String.class, long.class, String.class, Map.class)
    .method(-1900290200365802003L, LicenseClient.class, "obtainTicket", String.class, String.class, String.class, long.class, int.class,
            boolean.class, Map.class)
    .method(1204414934194077757L, ObtainTicketResponse.class, "getLicenseKey")
    .method(1204357573745300015L, AbstractFloatingResponse.class, "certificateOf", long.class, AbstractFloatingResponse.class)
    .method(1204195570802274539L, AbstractFloatingResponse.class, "verify", long.class, String.class, String.class, q[].class)
    .method(1193358951374868026L, ObtainTicketResponse.class, "getTicketId")
    .method(1184555171431689897L, ObtainTicketResponse.class, "getProlongationPeriod")
    .method(1193406054032744745L, ObtainTicketResponse.class, "getLicenseData")
    .method(1184502196118820680L, ObtainTicketResponse.class, "getAttributes")
    .method(1184724974533050180L, ObtainTicketResponse.class, "getToken")
    .method(1184654767978799611L, ObtainTicketResponse.class, "getRealm")
    .method(1184865593818182240L, ObtainTicketResponse.class, "getAuthServer")
    .method(1210085689221020198L, Collections.class, "emptyMap")
    .method(2692225753564596840L, AbstractFloatingResponse.class, "getServerUid")
    .method(2692296218354799831L, AbstractFloatingResponse.class, "getSignature")
    .method(2692366304315066188L, AbstractFloatingResponse.class, "getCertificate")
    .field(1996291653360544727L, ResponseCode.class, "OK")
    .field(2015533143735936452L, ResponseCode.class, "DISCONNECTED")
    .field(-1848061512327686599L, ResponseCode.class, "OK")
    .field(-6829039215908925095L, ResponseCode.class, "OK")
    .field(1208993721004384420L, ResponseCode.class, "OK")
    .field(1204066169475242134L, ResponseCode.class, "AUTHORIZATION_REQUIRED")
    .field(2732415568108311944L, ResponseCode.class, "ERROR");

  private MemberTable() {
  }

  static Method method(long id, long key) {
    return INDEX.method(id);
  }

  static Field field(long id, long key) {
    return INDEX.field(id);
  }

  static Object[] args(Object... args) {
    return args;
  }

  static Object[] noArgs() {
    return new Object[0];
  }
}
