#!/bin/sh
# Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aar/<scope>/. Needs Debian's aapt, android-framework-res and unzip.
#  1. each AAR's classes.jar -> target/classes (target/test-classes for test-scope AARs)
#  2. aapt: R.java for com.xp.b2b2c and for each AAR package with resources (one id space),
#     and target/resources.apk, the binary resources Robolectric loads
#  3. target/test-classes/com/android/tools/test_config.properties, read by Robolectric
set -e
T=$PWD/target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S= P=
for a in $T/aar/*/*.aar; do
  d=${a%.aar} c=$T/classes
  case $a in */aar/test/*) c=$T/test-classes ;; esac
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $c
  [ $c = $T/classes ] && [ -n "$(ls -A $d/res 2>/dev/null)" ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} \
  -J $T/generated-sources/r -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.xp.b2b2c
EOP
