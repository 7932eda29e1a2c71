#!/usr/bin/env bash
# Makes the stand-in server's TLS key and certificate (for its https hosts) and a trust store
# holding that certificate, for the test JVM (-Djavax.net.ssl.trustStore). Run by the build.
set -euo pipefail
out=$1
[ -f "$out/trust.p12" ] && exit 0
mkdir -p "$out"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext SAN=dns:static.frames.example,dns:static.app.example,dns:cdn.example,dns:app.example \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$out/server.p12" -storepass standin -file "$out/standin.cer"
keytool -importcert -noprompt -alias standin -file "$out/standin.cer" -keystore "$out/trust.p12" \
  -storetype PKCS12 -storepass standin
