#!/usr/bin/env bash
# Starts the backend replacement (stubs/server) and opens the launcher screen under Robolectric,
# saving a PNG screenshot of it. Robolectric draws real pixels only on Linux x86_64.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "$(uname -m)" != "x86_64" ]; then
  echo "This machine is $(uname -m): Robolectric's native graphics exist only for Linux x86_64, so the launcher screen cannot be drawn here."
  exit 1
fi
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B -q -DskipTests test-compile
mvn -B -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=target/tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12 --add-opens=java.base/javax.net.ssl=ALL-UNNAMED -Djdk.tls.client.protocols=TLSv1.2 -Dscreenshot=target/launcher.png -cp %classpath org.junit.runner.JUnitCore com.dordazo.StartScreen"
echo "Screenshot of the launcher screen: $(pwd)/target/launcher.png"
