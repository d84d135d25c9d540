#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the support library AARs' classes on the class path,
# links the app's and the AARs' resources with Debian's aapt into R.java and a resources package (.ap_)
# that Robolectric reads, and makes the shop server stand-in's certificate and the hosts setting for runs and tests.
set -euo pipefail
target=$1
framework=$2
base=$(pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
packages=()
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    [ -d "$aar" ] || (mkdir -p "$aar" && cd "$aar" && jar xf "$file")
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
    if [ -d "$aar/res" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.galvevio.qlg
PROPS

if [ ! -f "$target/shop-trust.p12" ]; then
    rm -f "$target/shop-key.p12" "$target/shop.cer"
    keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
        -ext SAN=dns:shop.example -keystore "$target/shop-key.p12" -storetype PKCS12 \
        -storepass changeit -keypass changeit
    keytool -exportcert -alias shop -keystore "$target/shop-key.p12" -storepass changeit -file "$target/shop.cer"
    keytool -importcert -noprompt -alias shop -file "$target/shop.cer" -keystore "$target/shop-trust.p12" \
        -storetype PKCS12 -storepass changeit
fi
[ -f "$target/hosts" ] || echo "127.0.0.1 shop.example" > "$target/hosts"
