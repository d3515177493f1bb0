#!/bin/bash
# STAND-IN build, not the product's: compiles the replacements of the app's closed native libraries
# (libimagecompress, libspeechcompress, libdenoise; see the .c files beside this one) with this
# machine's gcc into OUT_DIR, for the JVM that runs the tests (Arm or x86, whatever this machine is).
# The codecs themselves come from Debian's packages, installed here when their headers are missing.
# Usage: build.sh OUT_DIR JAVA_HOME      (run by the Maven build, phase generate-test-resources)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="$1"
java_home="$2"

if ! { [ -f /usr/include/codec2/codec2.h ] && [ -f /usr/include/speex/speex_preprocess.h ] \
       && ls -d /usr/include/openjpeg-2.* >/dev/null 2>&1; }; then
  echo "native stand-ins: installing libopenjp2-7-dev libcodec2-dev libspeexdsp-dev"
  apt_get() { DEBIAN_FRONTEND=noninteractive apt-get -o DPkg::Lock::Timeout=300 -y -q "$@"; }
  apt_get install libopenjp2-7-dev libcodec2-dev libspeexdsp-dev >/dev/null \
    || { apt_get update >/dev/null && apt_get install libopenjp2-7-dev libcodec2-dev libspeexdsp-dev >/dev/null; }
fi
command -v gcc >/dev/null || { echo "native stand-ins: no gcc on this machine" >&2; exit 1; }

mkdir -p "$out"
jni="-I$java_home/include -I$java_home/include/linux"
openjpeg="-I$(ls -d /usr/include/openjpeg-2.* | sort -V | tail -1)"
build() {  # build NAME FLAGS...
  local name="$1"; shift
  local so="$out/lib$name.so"
  if [ "$so" -nt "$here/$name.c" ] && [ "$so" -nt "$here/build.sh" ]; then return; fi
  gcc -O2 -Wall -shared -fPIC $jni "$@" -o "$so" "$here/$name.c" -l"$LIB"
}
LIB=openjp2 build imagecompress $openjpeg
LIB=codec2 build speechcompress
LIB=speexdsp build denoise
echo "native stand-ins: $(cd "$out" && ls lib*.so | tr '\n' ' ')in $out"
