#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests on a clean checkout.
# Installs what the build needs first (Debian's aapt and framework-res, unzip).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mvn -B clean test "$@"
