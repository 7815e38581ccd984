#!/usr/bin/env bash
# Android resources for a Maven build, with Debian's aapt (v1) and no Android SDK.
# Maven runs it at generate-sources (see pom.xml), after maven-dependency-plugin has written the
# paths of all AAR dependencies to target/aar.list. It
#   1. unpacks each AAR to target/aar/NAME/ and unzips its classes.jar (and libs/*.jar) into
#      target/classes, which Maven puts on the compile, test and run class paths;
#   2. rewrites the few aapt2-only constructs in the AARs' resources that aapt v1 rejects;
#   3. links src/main/res with every AAR's res/ into target/resources.ap_ (read by Robolectric) and
#      writes R.java for the app and for each library package into target/generated-sources/aapt;
#   4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
# Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail

base=$1                      # ${project.basedir}
target=$2                    # ${project.build.directory}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
aars=$target/aar
gen=$target/generated-sources/aapt
apk=$target/resources.ap_
stamp=$target/aapt.stamp

# Nothing to do when neither the AAR list nor this script nor the app's manifest, res/ or assets/ changed.
if [[ -f $stamp && -f $apk ]] && cmp -s "$target/aar.list" "$stamp" &&
   [[ -z $(find "${BASH_SOURCE[0]}" "$manifest" "$base/src/main/res" "$base/src/main/assets" -newer "$stamp" 2>/dev/null | head -1) ]]; then
  exit 0
fi

# 1. Unpack the AARs, in Maven's order (direct dependencies first), into a fresh target/aar.
rm -rf "$aars" "$gen" "$target/assets"
mkdir -p "$aars" "$gen" "$target/assets" "$target/classes"
order=()
IFS=: read -r -a files <<< "$(cat "$target/aar.list")"
for f in "${files[@]}"; do
  [[ -n $f ]] || continue
  d=$aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  order+=("$d")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$target/classes"
  done
  [[ -d $d/assets ]] && cp -r "$d/assets/." "$target/assets/"
done
[[ -d $base/src/main/assets ]] && cp -r "$base/src/main/assets/." "$target/assets/"

# 2. AARs are built for aapt2; make their resources acceptable to aapt v1 (Android 10):
#    - drop resource folders for API 30 and later (they name framework resources aapt v1 lacks);
#    - <id name="x"/> becomes <item type="id" name="x"/>;
#    - no format on a re-declared android: attribute (aapt v1 takes it as a second definition);
#    - a percentage in <dimen> becomes <item type="dimen" format="fraction">;
#    - a reference to an id declared further down the same file ("@id/x") becomes "@+id/x";
#    - android:lStar (API 31) is removed from colour state lists, and core's styleable entry for it
#      becomes a local attribute android_lStar (core's R keeps its ColorStateListItem_android_lStar).
find "$aars" -path '*/res/*' -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -prune -exec rm -rf {} +
find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
find "$aars" -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -exec sed -i -E \
  -e 's#"@id/#"@+id/#g' -e 's#[[:space:]]android:lStar="[^"]*"##g' {} +

#    - <macro name="x">value</macro> (aapt2 only) is inlined wherever @macro/x is used, then dropped.
macro_files=$(grep -rl --include='*.xml' -e '<macro ' -e '@macro/' "$aars" || true)
if [[ -n $macro_files ]]; then
  perl -e 'local $/; my (%m, %text);
    for (@ARGV) { open my $h, "<", $_ or die; $text{$_} = <$h>;
                  $m{$1} = $2 while $text{$_} =~ m{<macro name="([^"]+)">\s*([^<]*?)\s*</macro>}g }
    for (1 .. 5) { s{\@macro/(\w+)}{$m{$1}}g for values %m }
    for my $f (@ARGV) { my $s = $text{$f};
      $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; $s =~ s{\@macro/(\w+)}{$m{$1}}g;
      open my $h, ">", $f or die; print $h $s }' $macro_files
fi

#    - an inline <aapt:attr name="a">child</aapt:attr> (aapt2 only) becomes a resource file of its
#      own, NAME__N.xml beside its file, and the attribute a="@type/NAME__N" on its parent element.
inline_files=$(grep -rl --include='*.xml' '<aapt:attr' "$aars" || true)
if [[ -n $inline_files ]]; then
  perl -e 'local $/;
    for my $f (@ARGV) {
      open my $h, "<", $f or die; my $s = <$h>; close $h;
      my ($path, $dir, $base) = $f =~ m{^(.*/([^/]+))/([^/]+)\.xml$}; (my $type = $dir) =~ s/-.*//;
      my $n = 0;
      while ($s =~ s{(<[\w:.-]+(?:\s+[\w:.-]+\s*=\s*"[^"]*")*)(\s*>\s*)<aapt:attr name="([^"]+)">((?:(?!<aapt:attr).)*?)</aapt:attr>}{
          my ($open, $gt, $attr, $child) = ($1, $2, $3, $4); my $name = "${base}__" . $n++;
          $child =~ s{^\s*(<[\w:.-]+)}{$1 xmlns:android="http://schemas.android.com/apk/res/android" xmlns:app="http://schemas.android.com/apk/res-auto"};
          open my $o, ">", "$path/$name.xml" or die; print $o "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n$child\n"; close $o;
          "$open $attr=\"\@$type/$name\"$gt" }se) {}
      open $h, ">", $f or die; print $h $s; close $h }' $inline_files
fi

# 3. Link. The app's res comes first and wins over the libraries'. aapt writes the app's R.java
#    (final ids, so switch on R.id works) and R.txt, the table of every resource id.
# com.github.mitavo is the app's own view library: its R is the app's table under that package.
args=(package -f -m --auto-add-overlay --extra-packages com.github.mitavo -I "$framework" -M "$manifest" -S "$base/src/main/res")
for d in "${order[@]}"; do
  [[ -d $d/res ]] && args+=(-S "$d/res")
done
aapt "${args[@]}" -A "$target/assets" -J "$gen" --output-text-symbols "$target" -F "$apk"

#    Each library with resources gets its own R class with just the names in its R.txt, valued
#    from the app's table, as a Gradle build would (aapt's --extra-packages would instead copy the
#    whole table into every package: ~2.5 MB of source per library). A name whose resource was
#    dropped above (API 30+ folders only) gets 0.
for d in "${order[@]}"; do
  [[ -s $d/R.txt ]] || continue
  pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; next }
    !(($2) in body) { order[++n] = $2 }
    { v = val[$2 " " $3]; if (v == "") v = ($1 == "int[]") ? "{}" : "0"
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}" }' "$target/R.txt" "$d/R.txt" > "$gen/${pkg//.//}/R.java"
done

# 4. Robolectric reads this from the test class path (see its "build system integration" docs).
app_package=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$manifest" | head -1)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
EOF
cp "$target/aar.list" "$stamp"
