#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path, links all resources with Debian's aapt into target/res.apk,
# compiles the R classes, writes Robolectric's test_config and the image host's key store.
set -eu
t=$PWD/target; mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/r"
res=(); pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$extra" -J "$t/r" -F "$t/res.apk"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/res.apk" \
  > "$t/test-classes/com/android/tools/test_config.properties"
[ -f "$t/host.jks" ] || keytool -genkeypair -alias host -keyalg RSA -validity 3650 -storetype JKS \
  -dname CN=www.wallpapers-host.example -ext SAN=dns:www.wallpapers-host.example \
  -keystore "$t/host.jks" -storepass hedgehog -keypass hedgehog 2>/dev/null
