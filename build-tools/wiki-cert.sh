#!/usr/bin/env bash
# Makes the TLS key pair and hosts file for the local wiki stand-in (stubs/wiki/): the app's own
# host names (the API host with the default site_domain_prefix, the image host, the desktop host)
# are read from the app's source, never written here, so they stay the code's own.
#   target/wiki/wiki.p12  PKCS12 key pair (alias wiki, password wikistub), CN and SAN = those names
#   target/wiki/hosts     "127.0.0.1 localhost <names>" for -Djdk.net.hosts.file
# A JVM that should reach the stand-in (surefire argLine, the start command's JVM) gets:
#   -Djdk.net.hosts.file=target/wiki/hosts
#   -Djavax.net.ssl.trustStore=target/wiki/wiki.p12 -Djavax.net.ssl.trustStorePassword=wikistub
# Idempotent and quiet: does nothing when both files exist for the same names.
set -euo pipefail
cd "$(dirname "$0")/.."
SRC=src/main/java/com/jaltevio/mobile
OUT=target/wiki

domain=$(sed -n 's/.*sBASE_URL *= *"\([^"/]*\)\/*".*/\1/p' $SRC/application/App.java | head -1)
prefix=$(sed -n 's/.*getString("site_domain_prefix", *"\([^"]*\)").*/\1/p' $SRC/application/App.java | head -1)
images=$(sed -n 's/.*replace("\([^"/]*\)\/", *"[^"/]*\/thumb\/").*/\1/p' $SRC/application/utils/GlideImageLoader.java | head -1)
desktop=$(sed -n '/getDesktopURLFromMobile/,/}/s/.*replace("[^"]*", *"\([^"]*\)").*/\1/p' $SRC/application/utils/LinkHandler.java | head -1)
if [ -z "$domain" ] || [ -z "$prefix" ] || [ -z "$images" ]; then
  echo "wiki-cert.sh: could not read the site's host names from the source" >&2
  exit 1
fi
names="$prefix.$domain $images"
[ -n "$desktop" ] && [ "$desktop" != "$prefix.$domain" ] && names="$names $desktop"
ip=${WIKI_IP:-127.0.0.1}  # another loopback address lets several test runs serve at once
line="$ip localhost $names"

if [ -f $OUT/wiki.p12 ] && [ -f $OUT/hosts ] && [ "$(cat $OUT/hosts)" = "$line" ]; then
  exit 0
fi
mkdir -p $OUT
rm -f $OUT/wiki.p12 $OUT/hosts
san=$(for n in $names localhost; do printf 'dns:%s,' "$n"; done)ip:$ip
keytool -genkeypair -alias wiki -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=$prefix.$domain" -ext "SAN=$san" \
  -storetype PKCS12 -keystore $OUT/wiki.p12 -storepass wikistub -keypass wikistub >/dev/null 2>&1
echo "$line" > $OUT/hosts
